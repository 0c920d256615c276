/*
 * Asks CommonServer's user_is_deacon call about one guild_id and returns its GHSet response
 * unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.GHSet
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun user_is_deacon(guild_id: String): ResponseData<GHSet> {
    return CommonServer.api.user_is_deacon(guild_id)
}
