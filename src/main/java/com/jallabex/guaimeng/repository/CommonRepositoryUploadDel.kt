/*
 * Sends aid to CommonServer's upload_del call and returns its response unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun upload_del(aid: String): ResponseData<*> {
    return CommonServer.api.upload_del(aid)
}
