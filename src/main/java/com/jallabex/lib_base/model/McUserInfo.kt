/*
 * The user on a microphone seat: ids, name, avatar and the images shown around the seat.
 */
package com.jallabex.lib_base.model

data class McUserInfo(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var sex: Int = 0,
    var charm_value: String = "",
    var is_forbid_micro: Int = 0,
    var micro_play_image: String = "",
    var avatar_base_image: String = "",
    var avatar_play_image: String = "",
    var nobility_image: String = "",
    var charm_image: String = "",
    var contribution_image: String = ""
)
