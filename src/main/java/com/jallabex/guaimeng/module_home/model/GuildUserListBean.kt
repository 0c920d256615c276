/*
 * One guild member: ids, nickname, avatar, room and whether it is the deacon (1 = yes).
 */
package com.jallabex.guaimeng.module_home.model

data class GuildUserListBean(
    var id: String = "",
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var room_owner_uid: String = "",
    var is_deacon: Int = 0
)
