/*
 * Sends room-moderation and room-status requests through one LiveRepository and publishes each
 * result to an observable value. Every method runs its request inside launchUI, so nothing is
 * posted until the repository call returns. The user actions toast the response msg and then post
 * the uid they were given. The status and keep calls show no toast and post the response's data
 * instead.
 */
package com.jallabex.module_live.ui.room

import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.repository.LiveRepository

class RoomViewModel : BaseViewModel() {

    /**
     * One repository instance serves every call made by this view model.
     */
    private var repository = LiveRepository()

    fun jinYan(rid: String, uid: String) {
        launchUI {
            val response = repository.lock_user_world(rid, uid)
            showToast(response.msg)
            // Posts the uid argument rather than anything read from the response, so observers
            // learn which user the request targeted.
            jinYanData.value = uid
        }
    }

    fun jinYanJC(rid: String, uid: String) {
        launchUI {
            val response = repository.unlock_user_world(rid, uid)
            showToast(response.msg)
            jinYanJCData.value = uid
        }
    }

    fun jinMai(rid: String, uid: String) {
        launchUI {
            val response = repository.lock_user_micro(rid, uid)
            showToast(response.msg)
            jinMaiData.value = uid
        }
    }

    fun jinMaiJC(rid: String, uid: String) {
        launchUI {
            val response = repository.unlock_user_micro(rid, uid)
            showToast(response.msg)
            jinMaiJCData.value = uid
        }
    }

    fun outRoom(rid: String, uid: String) {
        launchUI {
            val response = repository.out_room(rid, uid)
            showToast(response.msg)
            outRoomData.value = uid
        }
    }

    fun notSpeakStatus(rid: String) {
        launchUI {
            val data = repository.get_user_world_status(rid)
            // Posts the response payload itself, because no user id is involved.
            notSpeakStatusData.value = data.data
        }
    }

    fun room_mykeep(rid: String) {
        launchUI {
            val data = repository.room_mykeep(rid)
            keepYesData.value = data.data
        }
    }

    fun remove_mykeep(rid: String) {
        launchUI {
            val data = repository.remove_mykeep(rid)
            keepNoData.value = data.data
        }
    }

    fun room_owner_down_micro(rid: String, uid: String) {
        launchUI {
            val response = repository.room_owner_down_micro(rid, uid)
            showToast(response.msg)
            // The uid is posted into goMicrophoneData2.
            goMicrophoneData2.value = uid
        }
    }

    fun room_owner_up_micro(rid: String, uid: String, micro_id: String) {
        launchUI {
            // micro_id is passed on unchanged alongside the room and user ids.
            val response = repository.room_owner_up_micro(rid, uid, micro_id)
            showToast(response.msg)
            upManagerMicData.value = uid
        }
    }
}
