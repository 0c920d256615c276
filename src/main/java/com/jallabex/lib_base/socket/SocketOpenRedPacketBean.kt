/*
 * A mutable record of packet fields where numbers default to zero and strings default to empty.
 */
package com.jallabex.lib_base.socket

data class SocketOpenRedPacketBean(
    var end_time: Int = 0,
    var head_pic: String = "",
    var money: String = "",
    var nickname: String = "",
    var remark: String = "",
    var id: Int = 0
)
