/*
 * Socket message (code 230) saying a red packet was given back.
 */
package com.jallabex.lib_base.socket

data class SocketGiveBackRed(
    var code: Int = 0,
    var data: SocketGiveBackRedPacket = SocketGiveBackRedPacket()
)
