/*
 * Asks CommonServer.api to leave the given guild; the response payload type is left unspecified.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

//退出家族
suspend fun quit_guild(
    guild_id: String
): ResponseData<*> {
    return CommonServer.api.quit_guild(guild_id)
}
