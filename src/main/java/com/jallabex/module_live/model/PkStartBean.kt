/*
 * The start state of a room PK as the room's gift button and PK bar read it: start and end time,
 * whether it has started ("2" = not yet), the two sides and the ranking page address.
 */
package com.jallabex.module_live.model

data class PkStartBean(
    val start_time: String = "",
    val is_start: String = "",
    val end_time: String = "",
    val start_user: String = "",
    val start_anthor: String = "",
    val url: String = ""
)
