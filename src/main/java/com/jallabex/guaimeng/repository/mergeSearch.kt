/*
 * Runs one combined search for the keywords and returns the server's SearchBean response without
 * filtering.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.SearchBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 *  综合搜索
 */
 internal suspend fun mergeSearch(keywords: String): ResponseData<SearchBean> {
    return CommonServer.api.mergeSearch(keywords)
}
