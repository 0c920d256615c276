/*
 * One line of guild turnover: the user or room and the gift value it brought.
 */
package com.jallabex.guaimeng.module_home.model

data class GuildWaterList(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var sex: Int = 0,
    var rid: String = "",
    var room_name: String = "",
    var room_cover: String = "",
    var total_gift_total_price: String = ""
)
