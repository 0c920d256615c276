/*
 * Loads one page of official messages of a given type as a list.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.OffiMessageBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 * 官方消息
 * @param type
 * @param page
 * @return ResponseData<ArrayList<OffiMessageBean>>
 */
internal suspend fun official_message(type:String ,page:String): ResponseData<ArrayList<OffiMessageBean>> {
    // Both type and page travel as strings, so callers convert page numbers before calling.
    return CommonServer.api.official_message(type,page)
}
