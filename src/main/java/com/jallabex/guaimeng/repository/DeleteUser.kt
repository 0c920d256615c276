/*
 * Takes no arguments, suspends on CommonServer.api.delete_user and returns its untyped response.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun delete_user(): ResponseData<*> {
    return CommonServer.api.delete_user()
}
