/*
 * Asks the server whether teenager mode is on; nothing is caught here, so failures reach the
 * coroutine caller.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.TeenagerBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 *  是否开启青少年模式
 */
 internal suspend fun is_teenager(): ResponseData<TeenagerBean> {
    return CommonServer.api.is_teenager()
}
