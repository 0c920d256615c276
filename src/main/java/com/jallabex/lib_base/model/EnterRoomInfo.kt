/*
 * The room a user has just entered: ids, names, images, Agora tokens and flags; passed between
 * screens with withSerializable("enterRoom").
 */
package com.jallabex.lib_base.model

import java.io.Serializable

data class EnterRoomInfo(
    var rid: String = "",
    var room_name: String = "",
    var room_cover: String = "",
    var room_intro: String = "",
    var room_welcome: String = "",
    var room_owner_uid: String = "",
    var cate_id: String = "",
    var type_tid: Int = 0,
    var room_background_id: String = "",
    var room_background_image: String = "",
    var back_pic: String = "",
    var enter_user_type: String = "",//1 房主 2 管理 ...
    var is_super_admin: Int = 2,
    var is_collect: String = "",//2 已收藏
    var is_pk: Int = 0,
    var packet_status: Int = 0,
    var is_hide_enter_room: Int = 0,
    var agora_app_id: String = "",
    var agora_token: String = "",
    var agora_rtm_token: String = "",
    var user: EnterRoomUser = EnterRoomUser()
) : Serializable {
    /** The room's owner (AdminRoomActivity opens their profile from the title). */
    data class EnterRoomUser(
        var uid: String = "",
        var nick_name: String = "",
        var head_pic: String = ""
    ) : Serializable
}
