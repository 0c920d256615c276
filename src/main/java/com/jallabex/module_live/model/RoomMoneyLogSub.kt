/*
 * One line of a room's income log: who sent what and when.
 */
package com.jallabex.module_live.model

data class RoomMoneyLogSub(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var gift_name: String = "",
    var gift_num: String = "",
    var money: String = "",
    var add_time: String = ""
)
