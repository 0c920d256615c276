/*
 * A room user tagged for the user list: item type 2 = on the microphone, 4 = off it.
 */
package com.jallabex.module_live.model

data class RoomMultipleItem(
    var itemType: Int = 0,
    var data: RoomUserSub = RoomUserSub()
)
