/*
 * Sends only the money string to CommonServer.api.exchangeCheck and returns the
 * ResponseData<ChaMoneyBean> as received.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.ChaMoneyBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun exchangeCheck(money: String): ResponseData<ChaMoneyBean> {
    return CommonServer.api.exchangeCheck(money)
}
