/*
 * Fetches one page of guild entries from CommonRepository using caller-built query parameters. The
 * resulting list is published through ghListBean, which a fragment observes to fill its adapter.
 */
package com.jallabex.guaimeng.module_my.gh.home.sub2

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.GHUserListBean
import com.jallabex.guaimeng.module_home.model.GHUserMain
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.http.ResponseData

class GHSubRoomViewModel2 : BaseViewModel() {

    var repository: CommonRepository = CommonRepository()

    var ghListBean = MutableLiveData<ArrayList<GHUserListBean>>()

    fun get_guild_money_log_list2(map:Map<String,String>){
        launchUI {
            val data: ResponseData<GHUserMain> = repository.get_guild_money_log_list2(map)
            // Each response replaces the LiveData value with only that page's list, so observers
            // decide whether to append it or reset.
            ghListBean.value = data.data.list
        }
    }
}
