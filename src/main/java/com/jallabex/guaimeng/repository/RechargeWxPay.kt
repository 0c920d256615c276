/*
 * Same request shape as rechargePay, but the response payload is parsed into a Wxmodel rather than
 * a String.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.Wxmodel

suspend fun rechargeWxPay(user_id: String, goods_id: String, type: String): ResponseData<Wxmodel> {
    return CommonServer.api.rechargeWxPay(user_id,goods_id,type)
}
