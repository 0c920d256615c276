/*
 * Asks CommonServer.api to take the given user off the blacklist; no typed payload comes back.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun remove_blacklist(
    user_id: String
): ResponseData<*> {
    return CommonServer.api.remove_blacklist(user_id)
}
