/*
 * The current user's badges and entrance effects in a room.
 */
package com.jallabex.module_live.model

data class RoomUserVip(
    var charm_level_image: String = "",
    var contribution_level_image: String = "",
    var nobilitys_img: String = "",
    var novility_name: String = "",//贵族名称
    var qp_play_image: String = "",
    var tw_play_image: String = "",
    var zq_play_image: String = ""
)
