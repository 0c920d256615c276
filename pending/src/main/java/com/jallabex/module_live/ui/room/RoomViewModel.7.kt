/*
 * Sends live-room requests to one LiveRepository inside launchUI coroutines and posts each result
 * to a MutableLiveData that the room screen can observe. The admin and super-admin methods publish
 * the uid they were given rather than a server reply. The gashapon methods store the response's
 * data field, and the room variant stores the whole response. Each value is assigned only after
 * its repository call returns.
 */
package com.jallabex.module_live.ui.room

import androidx.lifecycle.MutableLiveData

import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.SBUtils
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.model.OpenCCLBean
import com.jallabex.module_live.repository.LiveRepository

// Each request runs through launchUI and pushes its result into the matching live data.
class RoomViewModel : BaseViewModel() {

    val repository = LiveRepository()

    fun set_room_admin(rid:String,uid:String){
        launchUI {
            repository.set_room_admin(rid,uid)
            // Observers receive the promoted uid, so one observer can update that user's row
            // without parsing a response.
            setAdminData.value = uid
        }
    }

    fun removeAdmin(rid:String,uid:String){
        launchUI {
            repository.unset_room_admin(rid,uid)
            removeAdminData.value = uid
        }
    }

    fun set_room_super_admin(rid:String,uid:String){
        launchUI {
            repository.set_room_super_admin(rid,uid)
            setSuperAdminData.value = uid
        }
    }

    fun unset_room_super_admin(rid:String,uid:String){
        launchUI {
            repository.unset_room_super_admin(rid,uid)
            removeSuperAdminData.value = uid
        }
    }
    /**
     * Typed Any because it holds the raw open_room_gashapon response, not its data field.
     */
    var openNext = MutableLiveData<Any>()

    /*开箱*/
    var openCCCBean = MutableLiveData<OpenCCLBean>()
    fun open_gashapon(rid: String) {
        launchUI {
            // Replaces the previous value on every call, so each opening notifies observers again.
            openCCCBean.value = repository.open_gashapon(rid).data
            showToast("操作成功")
        }
    }

    /*连开*/
    fun open_room_gashapon(rid: String) {
        launchUI {
            openNext.value = repository.open_room_gashapon(rid)
            showToast("操作成功")
        }
    }

    /*获取连开信息*/
    var openCCLBean = MutableLiveData<OpenCCLBean>()
    fun user_gashapon_info(rid: String) {
        launchUI {
            openCCLBean.value = repository.user_gashapon_info(rid).data
        }
    }

    fun user_give_integral(reveive_uid: String, integral: String) {
        // An unreadable device id leaves it empty
        var deviceId = ""
        try {
            deviceId = SBUtils.getAndroidId(App.instance)
        } catch (e: java.lang.Exception) {
        }
        // The device id is read before the coroutine starts and is captured by the lambda.
        launchUI{
            getZhuanZengBean().value = repository.user_give_integral(reveive_uid, integral, deviceId).data
        }
    }

    fun calculator() {
       launchUI{
           // Only the data field is kept and each call overwrites the last result.
           getCalculatorBean().value = repository.calculator().data
       }
    }
}
