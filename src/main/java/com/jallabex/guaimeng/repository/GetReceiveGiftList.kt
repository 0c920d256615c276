/*
 * Suspending pass-through that hands page, giftFromType and uid, in that order, to
 * CommonServer.api and returns its ResponseData untouched.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.GiftLogSubBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_receive_gift_list(page:String,giftFromType:String,uid:String): ResponseData<out List<GiftLogSubBean>> {
    return CommonServer.api.get_receive_gift_list(page, giftFromType, uid)
}
