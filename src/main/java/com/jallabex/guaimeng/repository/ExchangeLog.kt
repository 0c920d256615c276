/*
 * Fetches one page of DuiHuanLogBean entries through CommonServer.api, with the page number passed
 * as a string.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.DuiHuanLogBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun exchange_log(page: String): ResponseData<List<DuiHuanLogBean>> {
    return CommonServer.api.exchange_log(page)
}
