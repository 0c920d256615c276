/*
 * Socket message saying someone in the room opened a box.
 */
package com.jallabex.lib_base.socket

data class SocketOpenBoxBean(
    var code: Int = 0,
    var data: SocketOpenBean = SocketOpenBean()
)
