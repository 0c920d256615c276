/*
 * Sends a phone number and SMS code to CommonServer.api for verification-code login and returns
 * the Login response as is.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.Login

//验证码登录
suspend fun phone_verification_code_log(
    phone: String,
    sms_code: String,
    last_login_device: String,
    device_id: String,
    imei: String,
    channel_id: String,
    android_id: String
): ResponseData<Login> {
    // The channel code is a fixed literal here, not a caller argument as in phone_reg_log.
    return CommonServer.api.phone_verification_code_log(phone,sms_code,last_login_device,device_id,"KuaiShou",imei,channel_id,android_id)
}
