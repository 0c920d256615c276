/*
 * Holds two mutable note strings, each empty unless given.
 */
package com.jallabex.module_live.model

data class BlindBoxNote(
    var buy_note: String = "",
    var rate_note: String = ""
)
