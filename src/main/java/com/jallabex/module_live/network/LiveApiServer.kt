/*
 * Holds the Retrofit implementation of LiveApiService that the room repositories call.
 */
package com.jallabex.module_live.network

import com.jallabex.lib_base.http.RequestService

object LiveApiServer {
    val api: LiveApiService by lazy { RequestService.create<LiveApiService>() }
}
