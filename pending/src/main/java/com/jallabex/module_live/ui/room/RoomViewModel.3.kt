/*
 * Sends box and microphone requests to LiveRepository inside launchUI blocks and posts each
 * payload to the LiveData field the screen observes. Every method makes one request and writes one
 * result field. Only `bean` is declared here; the other result fields come from BaseViewModel.
 */
package com.jallabex.module_live.ui.room

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.OpenBoxBean
import com.jallabex.module_live.repository.LiveRepository

class RoomViewModel : BaseViewModel() {
    var repository = LiveRepository()

    fun user_down_micro() = launchUI {
        // If roomInfo has no value, the safe call yields null and toString() sends the text "null"
        // as the room id.
        val data = repository.user_down_micro(roomInfo.value?.rid.toString())
        userDownMicro.value = data
    }

    //宝箱列表
    fun get_box_list(tid: String) = launchUI {
        val data = repository.get_box_list(tid)
        jiangChiBean.value = data.data
    }

    //房间号宝箱列表
    fun get_box_list_inroom(tid: String) = launchUI {
        // This makes the same request as get_box_list but writes to roomJiangChiBean, so the two
        // lists never overwrite each other.
        val data = repository.get_box_list(tid)
        roomJiangChiBean.value = data.data
    }

    fun get_box_lists(tid: String) = launchUI {
        val data = repository.get_box_lists(tid)
        boxZPListBean.value = data.data
    }

    //宝箱玩法规则
    fun get_box_note(box_type: String) = launchUI {
        val data = repository.get_box_note(box_type)
        guizheString.value = data.data
    }

    //新版宝箱玩法规则
    fun get_new_box_note(box_type: String) = launchUI {
        val data = repository.get_new_box_note(box_type)
        // This shares guizheString with get_box_note, so whichever request finishes last sets the
        // rules text.
        guizheString.value = data.data
    }

    //统计
    fun get_user_box_count(type: String) = launchUI {
        val data = repository.get_user_box_count(type)
        baolvBean.value = data.data
    }

    //宝箱记录列表
    fun get_user_box_gift_list(page: String, box_type: String) = launchUI {
        val data = repository.get_user_box_gift_list(page, box_type)
        jiLuBean.value = data.data
    }

    //打开宝箱
    var bean = MutableLiveData<OpenBoxBean>()

    fun open_box(open_num: String, rid: String, tid: String) {
        launchUI {
            val data = repository.open_box(open_num, rid, tid)
            // Code 206 goes to bean and any other code goes to openBoxBean, so each observer sees
            // only its own outcome.
            if (data.code == 206) {
                bean.value = data.data
            } else {
                //打开宝箱
                openBoxBean.value = data.data
            }
        }
    }


    fun open_box_buy_decorate(
        box_type: String,
        buy_decorate_num: String,
        agree_open_auto_buy: String
    ) = launchUI {
        val data = repository.open_box_buy_decorate(box_type, buy_decorate_num, agree_open_auto_buy)
        // The response is not used; the balance is fetched only after the purchase call returns.
        get_user_money()
    }
}
