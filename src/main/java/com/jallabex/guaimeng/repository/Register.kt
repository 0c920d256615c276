/*
 * Registers an account with phone, pass, code and yaoqing through CommonServer.api and returns an
 * untyped ResponseData.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun register(
    phone: String,
    pass: String,
    code: String,
    yaoqing: String,
    imei: String,
    channel_id: String,
    android_id: String
): ResponseData<*> {
    // The channel code is fixed to a literal, not taken from the caller.
    return CommonServer.api.register(phone,pass,code,yaoqing,"KuaiShou",imei,channel_id,android_id)
}
