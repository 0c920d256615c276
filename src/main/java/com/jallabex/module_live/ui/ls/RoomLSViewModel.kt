/*
 * Holds the room money log result for LSFilterActivity. get_room_money_log_list runs the
 * repository call inside launchUI and posts bean.data to roomMoneyLogBean, whose observer fills
 * the list and the totals.
 */
package com.jallabex.module_live.ui.ls

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.RoomMoneyLogBean
import com.jallabex.module_live.repository.LiveRepository
import retrofit2.http.FieldMap

class RoomLSViewModel : BaseViewModel() {
    var repository = LiveRepository()
    var roomMoneyLogBean = MutableLiveData<RoomMoneyLogBean>()

    /**
     * 获取房间流水数据
     */
    fun get_room_money_log_list(@FieldMap map: Map<String, String>){
        launchUI {
            val bean = repository.get_room_money_log_list(map)
            roomMoneyLogBean.value = bean.data
        }
    }
}
