/*
 * Removes a user from a guild room on the server.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 * 退出公会房间
 * @param gr_id 公会房间 ID
 * @param uid 用户ID
 */
 internal suspend fun out_guild_room(gr_id : String,uid : String): ResponseData<Any?> {
    // Like the other calls here, it must run in a coroutine and lets failures propagate.
    return CommonServer.api.out_guild_room(gr_id, uid)
}
