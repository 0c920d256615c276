/*
 * Calls remove_mykeep with rid through LiveApiServer.api, unlike the other calls here, which use
 * CommonServer.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.network.LiveApiServer

suspend fun remove_mykeep(rid: String): ResponseData<*> {
    return LiveApiServer.api.remove_mykeep(rid)
}
