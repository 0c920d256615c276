/*
 * One entry of a room or user ranking: user, badges and ranking value.
 */
package com.jallabex.module_live.model

data class RankListBean(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var contribution_image: String = "",
    var charm_image: String = "",
    var rank_value: String = ""
)
