/*
 * One admin of a room, shown by avatar in the room details.
 */
package com.jallabex.module_live.model

data class RoomAdmin(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = ""
)
