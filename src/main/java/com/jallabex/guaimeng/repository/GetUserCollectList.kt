/*
 * Suspending pass-through giving the page string to CommonServer.api and returning its
 * CollectRoomListBean list response unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.CollectRoomListBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_user_collect_list(page: String): ResponseData<out List<CollectRoomListBean>> {
    return CommonServer.api.get_user_collect_list(page)
}
