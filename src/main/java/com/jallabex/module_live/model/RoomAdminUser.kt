/*
 * One user in the admin and visitor lists of a room.
 */
package com.jallabex.module_live.model

data class RoomAdminUser(
    var uid: String = "",
    var special_uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var sex: Int = 0
)
