/*
 * Another user's card in a room: profile, levels, gifts received and the viewer's rights over
 * them (follow, super admin, mic and chat status).
 */
package com.jallabex.module_live.model

data class OtherUserBean(
    var uid: String = "",
    var special_uid: String = "",
    var nick_name: String? = "",
    var head_pic: String = "",
    var sex: Int = 0,
    var autograph: String? = "",
    var avatar_play_image: String = "",
    var charm_level_image: String = "",
    var contribution_level_image: String = "",
    var nobilitys_img: String = "",
    var record: String = "",
    var record_time: Int = 0,
    var receive_gift_count: String = "",
    var receive_gift_list: List<ReceiveGift> = ArrayList(),
    var is_follow: Int = 0,//1 未关注
    var is_can_recharge: Int = 0,
    var is_super_admin: Int = 0,
    var user_type: Int = 0,
    var user_micro_status: Int = 0,
    var user_world_status: Int = 0
)
