/*
 * Suspending pass-through that passes the page string to CommonServer.api and returns its
 * GiftLogBean list response unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.GiftLogBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_send_gift_user_list(page:String): ResponseData<out List<GiftLogBean>> {
    return CommonServer.api.get_send_gift_user_list(page)
}
