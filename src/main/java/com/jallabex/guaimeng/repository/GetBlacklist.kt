/*
 * A suspend call with no parameters that returns the response of CommonServer.api.get_blacklist,
 * so it must run inside a coroutine.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.BlackBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_blacklist(): ResponseData<List<BlackBean>> {
    return CommonServer.api.get_blacklist()
}
