/*
 * Takes no arguments; calls CommonServer.api.get_banner_list and returns its banner list response
 * unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.BannerBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_banner_list(): ResponseData<List<BannerBean>> {
    return CommonServer.api.get_banner_list()
}
