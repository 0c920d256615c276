/*
 * Hands the whole parameter map to CommonServer's wx_reg_log call and returns its Login response.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.Login

suspend fun wx_reg_log(map: Map<String, String>): ResponseData<Login> {
    return CommonServer.api.wx_reg_log(map)
}
