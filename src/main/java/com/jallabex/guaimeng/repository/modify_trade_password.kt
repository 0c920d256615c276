/*
 * Changes the trade password by sending the phone, code and new pass, in that order, to the
 * server.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 *  修改交易密码
 */
 internal suspend fun modify_trade_password(phone: String, code: String, pass: String): ResponseData<Any?> {
    return CommonServer.api.modify_trade_password(phone, code, pass)
}
