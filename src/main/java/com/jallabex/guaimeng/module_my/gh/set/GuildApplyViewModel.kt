/*
 * Runs three CommonRepository calls inside launchUI and posts each response's data field to its
 * own LiveData, which the activity observes.
 */
package com.jallabex.guaimeng.module_my.gh.set

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.GHListBean
import com.jallabex.guaimeng.module_home.model.GHUserListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class GuildApplyViewModel: BaseViewModel() {
    var repository = CommonRepository()

    var ghListBean = MutableLiveData<List<GHUserListBean>>()
    /**
     * The value is never read: the activity treats any emission as the signal to reload the list.
     */
    var audit = MutableLiveData<Any>()
    val guildApplyList = MutableLiveData<List<GHListBean>>()
    fun get_apply_guild_list( map:Map<String,String>){
        launchUI {
            var data = repository.get_apply_guild_list( map)
            this@GuildApplyViewModel.ghListBean.value = data.data
        }
    }

    /**
     * The type string is passed through unchanged. The activity sends "2" or "3".
     */
    fun operate_guild(id:String,type: String){
        launchUI {
            var data = repository.operate_guild( id,type)
            this@GuildApplyViewModel.audit.value = data.data
        }
    }

    fun get_my_apply_guild_list(page: String){
        launchUI {
            var data = repository.get_my_apply_guild_list(page)
            guildApplyList.value = data.data
        }
    }
}
