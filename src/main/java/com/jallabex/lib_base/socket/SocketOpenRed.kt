/*
 * Pairs an integer code with a SocketOpenRedPacketBean payload, which defaults to one with
 * all-empty fields.
 */
package com.jallabex.lib_base.socket

data class SocketOpenRed(val code: Int, val data: SocketOpenRedPacketBean = SocketOpenRedPacketBean())
