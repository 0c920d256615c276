/*
 * Suspending, argument-free call to CommonServer.api whose UrlBean response is returned with no
 * checks.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.UrlBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_sign_contract_url(): ResponseData<UrlBean> {
    return CommonServer.api.get_sign_contract_url()
}
