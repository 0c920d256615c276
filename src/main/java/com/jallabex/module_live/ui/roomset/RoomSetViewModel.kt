/*
 * The room settings screen's requests: the room categories (tid 4), the room backgrounds and the
 * room edit; the cover upload (uploadImages2, imgListData2) comes from BaseViewModel.
 */
package com.jallabex.module_live.ui.roomset

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.CategorRoomBean
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.model.RoomBgBean
import com.jallabex.module_live.repository.LiveRepository

class RoomSetViewModel : BaseViewModel() {
    var repository = LiveRepository()
    var roomCategories = MutableLiveData<ArrayList<CategorRoomBean>>()
    var roomBgBean = MutableLiveData<ArrayList<RoomBgBean>>()
    var editRoom = MutableLiveData<Any>()

    fun loadRoomCategories() {
        launchUI { roomCategories.value = baseRepository.roomCategories("4").data }
    }

    fun get_room_background_list() {
        launchUI { roomBgBean.value = repository.get_room_background_list().data }
    }

    fun user_edit_room(map: Map<String, String>) {
        launchUI {
            val res = repository.user_edit_room(map)
            showToast(res.msg)
            editRoom.value = res.data
        }
    }
}
