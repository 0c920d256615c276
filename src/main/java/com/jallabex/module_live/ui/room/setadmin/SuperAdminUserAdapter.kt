/*
 * The room's super admins on the super admin screen; 移除 takes the right away.
 */
package com.jallabex.module_live.ui.room.setadmin

import com.jallabex.module_live.model.RoomAdminUser
import com.jallabex.module_live.ui.room.setsuper.SetSuperAdminActivity

class SuperAdminUserAdapter(private val activity: SetSuperAdminActivity) : AdminUserRows("移除") {
    override fun onAction(user: RoomAdminUser) = activity.remove_admin(user.uid)
}
