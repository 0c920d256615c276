/*
 * Handles settings requests for GeneralActivity. Changing the hide-on-room-entry flag sends it to
 * the server, toasts the reply and reloads user info so observers redraw from the stored value.
 */
package com.jallabex.guaimeng.module_my.set

import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class SetViewModel : BaseViewModel() {
    private var repository: CommonRepository = CommonRepository()

    fun set_user_is_hide_enter_room(is_hide_enter_room: String) {
        launchUI {
            val data = repository.set_user_is_hide_enter_room(is_hide_enter_room)
            showToast(data.msg)
            loadUserInfo()
        }
    }

}
