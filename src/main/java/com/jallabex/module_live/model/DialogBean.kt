/*
 * Pairs a name with an integer id; the empty and zero defaults allow construction with no
 * arguments.
 */
package com.jallabex.module_live.model

data class DialogBean(
    var name: String = "",
    var id: Int = 0,
)
