/*
 * Holds guild data for the settings screens: each public method runs a CommonRepository call
 * inside launchUI and puts the response's data into one of the LiveData fields, which views
 * observe. The money-log and admin-list calls both feed ghListBean, member pages feed
 * guildUserList, and admin changes feed setGuildManager.
 */
package com.jallabex.guaimeng.module_my.gh.set

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.GuildUserListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class GuildManagerViewModel : BaseViewModel() {
    var repository: CommonRepository

    /**
     * Shared by two loaders, so an observer gets whichever of the money-log or admin-list
     * responses was set last.
     */
    var ghListBean: MutableLiveData<List<GuildUserListBean>>

    val guildUserList: MutableLiveData<List<GuildUserListBean>>

    //设置公会管理员
    val setGuildManager: MutableLiveData<Any>

    init {
        repository = CommonRepository()
        ghListBean = MutableLiveData()
        guildUserList = MutableLiveData()
        setGuildManager = MutableLiveData()
    }

    fun get_guild_money_log_list1(map: Map<String, String>) {
        launchUI {
            val get_guild_money_log_list1 = repository.get_guild_money_log_list1(map)
            ghListBean.value = get_guild_money_log_list1.data
        }
    }

    //获取公会管理员
    fun get_guild_admin_list(guild_id: String) {
        launchUI {
            val get_guild_admin_list = repository.get_guild_admin_list(guild_id)
            ghListBean.value = get_guild_admin_list.data
        }
    }

    //获取公会成员
    fun get_guild_user_list(
        guild_id: String, page: String, is_admin: String, keywords: String

    ) {
        launchUI {
            // Page size is fixed at "20"; page, is_admin and keywords are passed through
            // unchanged.
            val get_guild_user_list =
                repository.get_guild_user_list(guild_id, page, "20", is_admin, keywords)
            guildUserList.value = get_guild_user_list.data
        }
    }

    //    设置公会管理员
    fun set_guild_admin(
        id: String, status: String

    ) {
        launchUI {
            val set_guild_admin = repository.set_guild_admin(id, status)
            setGuildManager.value = set_guild_admin.data
        }
    }
}
