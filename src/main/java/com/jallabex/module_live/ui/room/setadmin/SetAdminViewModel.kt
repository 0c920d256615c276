/*
 * Runs three repository calls for the admin screen, each inside launchUI, and publishes their
 * results through LiveData that the activity observes. The promote and removal calls publish the
 * user id that was passed in rather than the response.
 */
package com.jallabex.module_live.ui.room.setadmin

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.RoomAdminList
import com.jallabex.module_live.repository.LiveRepository

class SetAdminViewModel : BaseViewModel() {
    var repository: LiveRepository = LiveRepository()
    var getData: MutableLiveData<RoomAdminList> = MutableLiveData()
    var setAdminData: MutableLiveData<String> = MutableLiveData()
    var removeAdminData: MutableLiveData<String> = MutableLiveData()


    fun removeAdmin(rid: String, uid: String) {
        launchUI {
            val data = repository.unset_room_admin(rid, uid)
            // The activity forwards this uid in its "109" event and then reloads.
            removeAdminData.value = uid
        }
    }

    fun set_room_admin(rid: String, uid: String) {
        launchUI {
            var data: ResponseData<Any> = repository.set_room_admin(rid, uid)
            setAdminData.value = uid
        }
    }

    fun getRoomUsersBySetAdmin(rid: String, uid: String) {
        launchUI {
            var data: ResponseData<RoomAdminList> = repository.get_room_admin_list(rid, uid)
            // Only the response's data field is published, and the activity reads both user lists
            // from it.
            getData.value = data.data
        }
    }
}
