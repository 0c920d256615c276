/*
 * Only is_pk can be changed after construction, and it defaults to 2 while every other field
 * defaults to zero or empty.
 */
package com.jallabex.lib_base.socket

data class SocketPkData(
    val end_seconds: Int = 0,
    val group_a_value: String = "",
    val group_b_value: String ="",
    val is_close: Int = 0,
    val pk_theme: String = "",
    val pk_type: Int = 0,
    val winner_group: Int = 0,
    var is_pk: Int = 2
)
