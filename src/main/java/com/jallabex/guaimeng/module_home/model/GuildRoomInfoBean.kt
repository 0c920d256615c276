/*
 * One room of a guild with today's visits and turnover.
 */
package com.jallabex.guaimeng.module_home.model

data class GuildRoomInfoBean(
    var rid: String = "",
    var room_name: String = "",
    var room_cover: String = "",
    var room_number: String = "",
    var today_enter_room_num: String = "",//今日进入房间次数
    var today_total_amount: String = ""
)
