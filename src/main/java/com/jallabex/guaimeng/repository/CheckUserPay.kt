/*
 * Passes crid, pay type and custom amount in that order to CommonServer.api and returns its
 * ResponseData<CheckPayBean> as received.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.CheckPayBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun check_user_pay(crid: String,pay_type: String,custom_amount: String): ResponseData<CheckPayBean> {
    return CommonServer.api.check_user_pay(crid,pay_type, custom_amount)
}
