/*
 * One user who sent gifts to a room member: user, contribution badge and total value.
 */
package com.jallabex.module_live.model

data class RoomSendGiftListBean(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var contribution_level_image: String = "",
    var gift_total_price: String = ""
)
