/*
 * Wraps the live-room requests for the screen: each method runs its repository call inside
 * launchUI, then posts the result to a LiveData that the screen observes. Several methods share
 * one request but post to different LiveData targets, so each observer only reacts to its own
 * caller.
 */
package com.jallabex.module_live.ui.room

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.IsOpenBean
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.repository.LiveRepository

class RoomViewModel : BaseViewModel() {
    val repository = LiveRepository()
    val isOpenBean: MutableLiveData<IsOpenBean> = MutableLiveData()

    //房主上麦
    fun host_up_micro(rid: String) {
        launchUI {
            val data = repository.host_up_micro(rid)
            showToast(data.msg)
            // Posts the room id rather than the response, and only after the request returns.
            managerUp.value = rid
        }
    }

    //房主下麦
    fun host_down_micro(rid: String) {
        launchUI {
            val data = repository.host_down_micro(rid)
            showToast(data.msg)
            managerDown.value = rid
        }
    }

    //房间清空魅力值
    fun clear_user_charm_all(rid: String) {
        launchUI {
            val data = repository.clear_user_charm_all(rid)
            showToast(data.msg)
            clearMeiLiDataAll.value = rid
        }
    }

    //宝箱是否开启
    fun is_open_box(rid: String) {
        launchUI {
            val data = repository.is_open_box(rid)
            // Posts only the response's data field; the wrapper's msg is not shown here.
            isOpenBean.value = data.data
        }
    }

    //获取房间VIP信息
    fun get_room_user_vip(rid: String) {
        launchUI {
            val data = repository.get_room_user_vip(rid)
            roomUserVip.value = data.data
        }
    }

    //获取用户信息
    fun getRoomUsers(rid: String, position: Int, b: Boolean) {
        launchUI {
            // An empty uid is passed here, while get_room_user_list forwards the caller's uid.
            val data = repository.get_room_user_list(rid, "")
            val roomUserList = data.data
            // Copies the caller's position and flag onto the returned list before posting, so the
            // observer knows which request it answers.
            roomUserList.position = position
            roomUserList.showSearch = b
            roomUsersData.value = roomUserList
        }
    }

    fun get_room_user_list(rid: String, uid: String) {
        launchUI {
            val data = repository.get_room_user_list(rid, uid)
            roomUsersData3.value = data.data
        }
    }

    //获取用户信息
    fun getRoomUsers2(rid: String) {
        launchUI {
            val data = repository.get_room_user_list(rid, "")
            // Uses the same request as getRoomUsers but posts to roomUsersData2, leaving
            // roomUsersData observers untouched.
            roomUsersData2.value = data.data
        }
    }

    //获取提现信息
    fun getMoneyData() {
        launchUI {
            val data = repository.get_user_withdrawal_info()
            moneyBean.value = data.data
        }
    }

    //宝箱
    fun europe_key_num() {
        launchUI {
            val data = repository.europe_key_num()
            // Posts to moneyBean2, so withdrawal info in moneyBean is not overwritten.
            moneyBean2.value = data.data

        }
    }

}
