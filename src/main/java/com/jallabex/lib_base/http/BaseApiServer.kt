/*
 * Holds the one Retrofit proxy of BaseApiService that BaseRepository calls.
 */
package com.jallabex.lib_base.http

object BaseApiServer {
    val api: BaseApiService = RequestService.create<BaseApiService>()
}
