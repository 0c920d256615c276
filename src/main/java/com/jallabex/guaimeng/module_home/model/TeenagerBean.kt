/*
 * Whether the teenager-mode prompt should be shown ("1" = yes).
 */
package com.jallabex.guaimeng.module_home.model

data class TeenagerBean(
    var teenager: String = ""
)
