/*
 * Holds the Retrofit implementation of CommonApiService that the repositories call.
 */
package com.jallabex.guaimeng.network

import com.jallabex.lib_base.http.RequestService

object CommonServer {
    val api: CommonApiService by lazy { RequestService.create<CommonApiService>() }
}
