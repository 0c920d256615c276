/*
 * Read-only pair with no defaults, so both values must be supplied.
 */
package com.jallabex.module_live.model

data class IsOpenBoxBean(
    val five_box_show: String,
    val is_open_box: Int
)
