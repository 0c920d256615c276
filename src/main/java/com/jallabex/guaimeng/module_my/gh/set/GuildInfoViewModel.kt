/*
 * Wraps two guild calls from CommonRepository in launchUI coroutines: update_guild sends a new
 * description and shows the returned message as a toast, while get_guild_info publishes the
 * fetched GuildInfoBean for observers.
 */
package com.jallabex.guaimeng.module_my.gh.set

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_home.model.GuildInfoBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class GuildInfoViewModel:BaseViewModel() {
    var repository: CommonRepository = CommonRepository()
    /**
     * Set only by get_guild_info, which stores the response's data field.
     */
    val guildInfo=MutableLiveData<GuildInfoBean>()

    fun update_guild(guild_id:String,desc:String){
        launchUI {
            val response = repository.update_guild(guild_id,desc)
            showToast(response.msg)
        }
    }
    fun get_guild_info(guild_id: String) {
        launchUI {
            val data = repository.get_guild_info(guild_id)
            guildInfo.value =data.data
        }
    }



}
