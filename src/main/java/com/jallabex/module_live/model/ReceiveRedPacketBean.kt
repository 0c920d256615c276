/*
 * The money the user got from opening a red packet.
 */
package com.jallabex.module_live.model

data class ReceiveRedPacketBean(
    var money: String? = ""
)
