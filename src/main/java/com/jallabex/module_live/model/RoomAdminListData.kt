/*
 * A room's admins, super admins and current visitors (class RoomAdminList; the file name differs
 * from the pending RoomAdminList.kt loader function).
 */
package com.jallabex.module_live.model

data class RoomAdminList(
    var room_admin_list: List<RoomAdminUser> = ArrayList(),
    var room_super_admin_list: List<RoomAdminUser> = ArrayList(),
    var room_visitor_list: List<RoomAdminUser> = ArrayList()
)
