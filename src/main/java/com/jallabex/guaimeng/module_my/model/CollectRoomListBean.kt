/*
 * One room the user has collected: id, number, name and cover.
 */
package com.jallabex.guaimeng.module_my.model

data class CollectRoomListBean(
    var rid: String = "",
    var room_number: String = "",
    var room_name: String = "",
    var room_cover: String = ""
)
