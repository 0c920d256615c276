/*
 * Wraps the guild endpoints of CommonRepository so that each public method starts its own launchUI
 * block, awaits one repository call and writes that call's data into a matching LiveData for
 * observers. Joining and quitting share ghListBean and then always request fresh guild info, so
 * guildInfo follows a membership change.
 */
package com.jallabex.guaimeng.module_my.gh.home

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_home.model.GHSet
import com.jallabex.guaimeng.module_home.model.GuildIdentity
import com.jallabex.guaimeng.module_home.model.GuildInfoBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class GHHomeViewModel : BaseViewModel() {
    var repository = CommonRepository()
    /**
     * Typed as Any because it only holds whatever data the join and quit responses carry, so
     * observers must cast it themselves.
     */
    var ghListBean = MutableLiveData<Any>()
    var ghSet = MutableLiveData<GHSet>()
    val guildInfo = MutableLiveData<GuildInfoBean>()
    val guildIdentity = MutableLiveData<GuildIdentity>()

    /**
     * 加入公会
     */
    fun join_guild(guild_id: String) {
        launchUI {
            val data = repository.join_guild(guild_id)
            // The data is posted before the code is checked, so observers receive it whatever the
            // code is, while the toast appears only on 200.
            ghListBean.value = data.data
            if (data.code == Const.HTTP_CODE_SUCC){
                showToast(data.msg)
            }

            // This runs even when the join fails and starts a separate launchUI block, so
            // guildInfo updates some time after ghListBean.
            get_guild_info(guild_id)
        }
    }

    /**
     * 判断当前用户是否是执事
     */
    fun user_is_deacon(guild_id: String) {
        launchUI {
            val data = repository.user_is_deacon(guild_id)
            ghSet.value = data.data
        }
    }

    /**
     *  退出公会
     */
    fun quit_guild(guild_id: String) {
        launchUI {
            val data = repository.quit_guild(guild_id)
            ghListBean.value = data.data
            if (data.code == Const.HTTP_CODE_SUCC){
                showToast(data.msg)

            }
            // As in join_guild, this refresh runs on success or failure.
            get_guild_info(guild_id)

        }
    }

    /**
     * 获取公会信息
     */
    fun get_guild_info(guild_id: String) {
        launchUI {
            val data = repository.get_guild_info(guild_id)
            guildInfo.value =data.data
        }
    }

    /**
     * 获取个人公会信息
     */
    fun get_user_guild_info(guild_id: String) {
        launchUI {
            val data = repository.get_user_guild_info(guild_id)
            guildIdentity.value =data.data
        }
    }





}
