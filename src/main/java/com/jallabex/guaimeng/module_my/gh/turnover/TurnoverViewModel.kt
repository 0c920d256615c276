/*
 * Loads one page of guild money log records and publishes it through guildWater. All filters pass
 * straight to the repository.
 */
package com.jallabex.guaimeng.module_my.gh.turnover

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.GuildWaterBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class TurnoverViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val guildWater = MutableLiveData<GuildWaterBean>()

    fun get_guild_money_log_list(
        guild_id: String,
        page: String,
        type: String,
        time: String,
        start_time: String,
        end_time: String
    ) {
        launchUI {
            // The page size is always "10". Page, type, time and the date range are passed on as
            // given.
            val data = repository.get_guild_money_log_list(
                guild_id,
                page,
                "10",
                type,
                time,
                start_time,
                end_time
            )
            // Each call replaces the value, so observers see only the most recent page.
            guildWater.value = data.data
        }
    }
}
