/*
 * Holds the blacklist state for BlackListActivity. Each call runs its repository request inside
 * launchUI and sets the response's data field on a LiveData: blackData for the list, and
 * removeData for a removal result.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi.black

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_home.model.BlackBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class BlackListViewModel : BaseViewModel() {
    var repository: CommonRepository = CommonRepository()

    var blackData = MutableLiveData<List<BlackBean>>()
    var removeData = MutableLiveData<Any>()

    fun get_blacklist() {
        launchUI {
            val data = repository.get_blacklist()
            blackData.value = data.data
        }
    }

    fun remove_blacklist(uid: String) {
        launchUI {
            val data = repository.remove_blacklist(uid)
            removeData.value = data.data
        }
    }

}
