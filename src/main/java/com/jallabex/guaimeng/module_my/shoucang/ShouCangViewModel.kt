/*
 * Fetches pages of favourited rooms and removes favourites through CommonRepository. Each result
 * goes into LiveData that the activity observes.
 */
package com.jallabex.guaimeng.module_my.shoucang

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_my.model.CollectRoomListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class ShouCangViewModel : BaseViewModel() {
    var myRepository: CommonRepository = CommonRepository()
    var roomData = MutableLiveData<List<CollectRoomListBean>>()
    var keepNoData = MutableLiveData<Any>()

    fun loadData(page: String) {
        launchUI {
            val data = myRepository.get_user_collect_list(page)
            // Always overwrites the value, so the observer decides between replacing and appending
            // from its own page counter.
            roomData.value = data.data
        }
    }

    fun remove_mykeep(rid: String) {
        launchUI {
            val data = com.jallabex.guaimeng.repository.remove_mykeep(rid)
            // The value is the rid just unfavourited, so the activity removes that room's row.
            keepNoData.value = rid
        }
    }
}
