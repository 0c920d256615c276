/*
 * Fetches guild member pages and kicks members through CommonRepository; each call runs in
 * launchUI and posts the response's data field to a LiveData for observers.
 */
package com.jallabex.guaimeng.module_my.gh.president

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.GuildUserListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class GuildMemberViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val guildUserList = MutableLiveData<List<GuildUserListBean>>()
    val outSuccess = MutableLiveData<Any>()
    fun get_guild_user_list(guild_id: String, page: String, is_admin: String, keywords: String) {
        launchUI {
            // Page size is fixed at twenty, so the caller supplies only the page number, the
            // is_admin flag and the search keywords.
            val data = repository.get_guild_user_list(guild_id, page, "20", is_admin, keywords)
            guildUserList.value = data.data
        }
    }

    fun kick_out_guild(user_id: String, guild_id: String) {
        launchUI {
            val data = repository.kick_out_guild(user_id, guild_id)
            outSuccess.value = data.data
        }
    }
}
