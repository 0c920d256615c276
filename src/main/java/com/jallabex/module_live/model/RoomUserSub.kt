/*
 * One user in a room's user list (on or off the microphone).
 */
package com.jallabex.module_live.model

data class RoomUserSub(
    var uid: String = "",
    var special_uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var sex: Int = 0,
    var micro_id: String = "",
    var user_type: Int = 0
)
