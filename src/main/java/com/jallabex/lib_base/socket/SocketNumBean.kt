/*
 * Online count of a room, pushed over the socket (code 210).
 */
package com.jallabex.lib_base.socket

data class SocketNumBean(
    var onilne_num: String = ""
)
