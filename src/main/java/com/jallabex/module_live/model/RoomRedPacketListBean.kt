/*
 * One red packet waiting in a room: its sender, money, remark and end time.
 */
package com.jallabex.module_live.model

data class RoomRedPacketListBean(
    var id: Int = 0,
    var head_pic: String = "",
    var nickname: String = "",
    var money: String = "",
    var remark: String = "",
    var end_time: Int = 0
)
