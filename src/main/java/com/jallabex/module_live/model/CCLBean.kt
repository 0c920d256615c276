/*
 * Pairs a color_type with a gashapon_number, both kept as text and defaulting to empty.
 */
package com.jallabex.module_live.model

data class CCLBean(
    var color_type:String = "",
    var gashapon_number:String = "",
)
