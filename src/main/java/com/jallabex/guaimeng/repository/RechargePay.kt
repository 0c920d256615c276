/*
 * Requests a recharge payment for a user and goods item; the server's payload comes back as a
 * String.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun rechargePay(user_id: String, goods_id: String, type: String): ResponseData<String> {
    return CommonServer.api.rechargePay(user_id,goods_id,type)
}
