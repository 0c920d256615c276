/*
 * Sends a phone-token registration or login request to CommonServer.api and returns its
 * ResponseData<Login> unchanged, suspending until it completes.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.Login

suspend fun phone_reg_log(
    phone_token: String,
    type: String,
    last_login_device: String,
    device_id: String,
    channel_code: String,
    imei: String,
    channel_id: String,
    android_id: String
): ResponseData<Login> {
    // Arguments pass by position, so reordering parameters would silently swap fields.
    return CommonServer.api.phone_reg_log(phone_token,type,last_login_device,device_id,channel_code,imei,channel_id,android_id)
}
