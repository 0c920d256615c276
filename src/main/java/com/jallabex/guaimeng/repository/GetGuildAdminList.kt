/*
 * Passes guild_id straight to CommonServer.api.get_guild_admin_list; nothing here catches errors,
 * so any exception from that call reaches the caller.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.GuildUserListBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_guild_admin_list(guild_id:String): ResponseData<List<GuildUserListBean>> {
    return CommonServer.api.get_guild_admin_list(guild_id)
}
