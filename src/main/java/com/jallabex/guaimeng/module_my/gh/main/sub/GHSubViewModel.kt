/*
 * Fetches guild list pages for GHSubFragment: get_guild_list awaits the repository call inside
 * launchUI and assigns the response's data list to ghListBean, which the fragment observes.
 */
package com.jallabex.guaimeng.module_my.gh.main.sub

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.GHListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class GHSubViewModel : BaseViewModel() {

    var repository: CommonRepository = CommonRepository()

    var ghListBean = MutableLiveData<List<GHListBean>>()

    fun get_guild_list(map: Map<String, String>) {
        launchUI {
            val data = repository.get_guild_list(map)
            ghListBean.value = data.data
        }
    }
}
