/*
 * Suspending, argument-free call to CommonServer.api whose TiXinSign response is returned with no
 * checks.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.TiXinSign
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_sign_status(): ResponseData<TiXinSign> {
    return CommonServer.api.get_sign_status()
}
