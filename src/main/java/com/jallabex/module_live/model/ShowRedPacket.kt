/*
 * Holds a packet count plus its money and status as strings; only packet_num can be reassigned.
 */
package com.jallabex.module_live.model

data class ShowRedPacket(
    var packet_num: Int,
    val packet_money: String,
    val packet_status: String
)
