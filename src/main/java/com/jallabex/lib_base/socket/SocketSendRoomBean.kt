/*
 * Holds a room's id and name, both empty strings by default.
 */
package com.jallabex.lib_base.socket

data class SocketSendRoomBean(
    var rid: String = "",
    var room_name: String = "",
)
