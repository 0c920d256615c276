/*
 * Suspends while CommonServer.api checks a real name and card id, returning its untyped
 * ResponseData unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun check_card_id_unique(real_name: String,card_id: String): ResponseData<*> {
    return CommonServer.api.check_card_id_unique(real_name,card_id)
}
