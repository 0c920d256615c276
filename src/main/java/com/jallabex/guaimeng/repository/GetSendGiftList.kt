/*
 * Suspending pass-through sending page, giftFromType and uid in the same order to
 * CommonServer.api, returning its GiftLogSubBean list response as is.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.GiftLogSubBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_send_gift_list(page:String,giftFromType:String,uid:String): ResponseData<out List<GiftLogSubBean>> {
    return CommonServer.api.get_send_gift_list(page, giftFromType, uid)
}
