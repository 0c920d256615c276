/*
 * Forwards goods id, type and custom amount in order to CommonServer.api and returns its
 * ResponseData<AliPay> unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.AliPay

suspend fun create_wb_order(goods_id: String,type: String,custom_amount: String): ResponseData<AliPay> {
    return CommonServer.api.create_wb_order(goods_id,type,custom_amount)
}
