/*
 * One room in a guild's room list: ids, name, cover, users, turnover and apply status.
 */
package com.jallabex.guaimeng.module_home.model

data class GuildRoomListBean(
    var id: String = "",
    var rid: String = "",
    var room_name: String = "",
    var room_cover: String = "",
    var user_num: String = "",
    var total_amount: String = "",
    var apply_status: Int = 0
)
