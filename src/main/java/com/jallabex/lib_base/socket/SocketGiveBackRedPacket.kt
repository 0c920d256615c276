/*
 * A red packet given back to its sender: the money left over and the packet id.
 */
package com.jallabex.lib_base.socket

data class SocketGiveBackRedPacket(
    var id: String = "",
    var remnant: String? = ""
)
