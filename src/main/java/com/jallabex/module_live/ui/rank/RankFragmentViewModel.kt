/*
 * Loads a room's rank data for the rank screen. loadRankData fetches it from the repository inside
 * launchUI and publishes the one response into three LiveData fields, so observers of each field
 * update from the same call.
 */
package com.jallabex.module_live.ui.rank

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.MyRankBean
import com.jallabex.module_live.model.RankListBean
import com.jallabex.module_live.repository.LiveRepository

class RankFragmentViewModel : BaseViewModel() {
    var repository = LiveRepository()
    var rankType: MutableLiveData<String> = MutableLiveData<String>("1")
    var rankDataTop = MutableLiveData<List<RankListBean>>()
    var rankDataUser = MutableLiveData<MyRankBean>()

    var rankDataList = MutableLiveData<List<RankListBean>>()
    /**
     * 获取房间榜单
     */
    fun loadRankData(rid: String, time: String, type: String) {
        launchUI {
            val data = repository.get_room_rank(rid, time, type)
            // rankDataList and rankDataTop receive the same list.
            rankDataList.value = data.data.list
            rankDataTop.value = data.data.list
            rankDataUser.value = data.data.user_info
        }
    }

}
