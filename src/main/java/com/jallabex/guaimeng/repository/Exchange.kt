/*
 * Passes money, trade password and crid in that order to CommonServer.api and returns its untyped
 * response.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun exchange(money: String,trade_password: String,crid: String): ResponseData<*> {
    return CommonServer.api.exchange(money,trade_password,crid)
}
