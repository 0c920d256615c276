/*
 * Forwards guild_id to CommonServer.api.get_guild_info and returns its response, which carries a
 * single GuildInfoBean rather than a list.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.GuildInfoBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_guild_info(guild_id:String): ResponseData<GuildInfoBean> {
    return CommonServer.api.get_guild_info(guild_id)
}
