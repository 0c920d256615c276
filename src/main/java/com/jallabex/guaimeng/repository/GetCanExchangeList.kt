/*
 * Calls CommonServer.api.get_can_exchange_list with no arguments and returns its GoodsListBean
 * list response unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.GoodsListBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_can_exchange_list(): ResponseData<List<GoodsListBean>> {
    return CommonServer.api.get_can_exchange_list()
}
