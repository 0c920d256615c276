/*
 * Single mutable value that defaults to 2 when the constructor gets no argument.
 */
package com.jallabex.module_live.model

data class IsPrivateChat(
    var is_private_chat: Int = 2
)
