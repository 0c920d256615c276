/*
 * Forwards card id, then real name, to CommonServer.api and returns its untyped response
 * unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun edit_teen_mode(card_id: String,real_name: String): ResponseData<*> {
    return CommonServer.api.edit_teen_mode(card_id,real_name)
}
