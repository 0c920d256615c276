/*
 * Immutable record of four fields, with price_num held as a String while multiple is an Int.
 */
package com.jallabex.module_live.model

data class Multiple(
    val id: Int,
    val multiple: Int,
    val type: Int,
    val price_num: String
)
