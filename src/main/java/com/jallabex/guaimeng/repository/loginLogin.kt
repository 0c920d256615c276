/*
 * Logs a user in by sending the phone, pass and device identifiers to the server in one call.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.Login

/**
 *  用户登录
 */
 internal suspend fun loginLogin(
    phone: String,
    pass: String,
    uuid: String,
    imei: String,
    channel_id: String,
    android_id: String
): ResponseData<Login> {
    // The Login response comes back as is; checking its result is left to the caller.
    return CommonServer.api.loginLogin(phone, pass, uuid, imei, channel_id, android_id)
}
