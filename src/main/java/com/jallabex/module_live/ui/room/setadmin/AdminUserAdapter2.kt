/*
 * The room's online visitors on the admin screen; 设为管理 makes one an admin.
 */
package com.jallabex.module_live.ui.room.setadmin

import com.jallabex.module_live.model.RoomAdminUser

class AdminUserAdapter2(private val activity: SetAdminActivity) : AdminUserRows("设为管理") {
    override fun onAction(user: RoomAdminUser) = activity.is_admin(user.uid)
}
