/*
 * Holds a single mutable is_private_chat flag that defaults to 2.
 */
package com.jallabex.guaimeng.module_home.model

data class is_private_chat(
    var  is_private_chat:Int = 2
)
