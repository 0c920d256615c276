/*
 * Sends a request to join the given guild and returns the server's untyped response unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 *  加入公会
 */
 internal suspend fun join_guild(guild_id : String): ResponseData<Any?> {
    return CommonServer.api.join_guild(guild_id)
}
