/*
 * The signed-in user's id as the room compares it with the room owner's.
 */
package com.jallabex.module_live.ui.room

import com.jallabex.lib_base.base.UserManager

class UserInfoSp private constructor() {
    fun getUid(): String = UserManager.user.uid.toString()

    companion object {
        private val INSTANCE = UserInfoSp()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
