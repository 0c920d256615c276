/*
 * Suspends while CommonServer.api handles the type and password, returning its untyped response
 * unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun close_teen_mode(type: String,password: String): ResponseData<*> {
    return CommonServer.api.close_teen_mode(type,password)
}
