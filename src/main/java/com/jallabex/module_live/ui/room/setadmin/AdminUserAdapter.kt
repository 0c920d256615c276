/*
 * The room's admins on the admin screen; 移除 takes the admin right away.
 */
package com.jallabex.module_live.ui.room.setadmin

import com.jallabex.module_live.model.RoomAdminUser

class AdminUserAdapter(private val activity: SetAdminActivity) : AdminUserRows("移除") {
    override fun onAction(user: RoomAdminUser) = activity.remove_admin(user.uid)
}
