/*
 * Suspending pass-through to CommonServer.api that returns its ZhungBanBean list response
 * unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.ZhungBanBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 * Only type varies between calls, and the second argument is always "100".
 */
suspend fun get_user_decorate_list(type: String): ResponseData<out ArrayList<ZhungBanBean>> {
    return CommonServer.api.get_user_decorate_list(type, "100")
}
