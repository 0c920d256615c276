/*
 * Removes a user from a guild on the server.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 *  移除公会
 */
 internal suspend fun kick_out_guild(user_id : String ,guild_id : String): ResponseData<Any?> {
    // Arguments go through in user-then-guild order, so callers must not swap the two ids.
    return CommonServer.api.kick_out_guild(user_id ,guild_id)
}
