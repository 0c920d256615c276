package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.GHUserListBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_apply_guild_list(map:Map<String,String>): ResponseData<List<GHUserListBean>> {
    return CommonServer.api.get_apply_guild_list(map)
}
