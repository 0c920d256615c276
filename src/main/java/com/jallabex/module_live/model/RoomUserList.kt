/*
 * The users of a room, split into those on and off the microphone.
 */
package com.jallabex.module_live.model

data class RoomUserList(
    var micro_user_list: ArrayList<RoomUserSub> = ArrayList(),
    var unmicro_user_list: ArrayList<RoomUserSub> = ArrayList(),
    var position: Int = 0,
    var showSearch: Boolean = false
)
