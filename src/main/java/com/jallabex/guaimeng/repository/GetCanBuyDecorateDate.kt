/*
 * Returns the response of CommonServer.api.get_can_buy_decorate_date unchanged; the payload is
 * typed java.util.ArrayList, not a read-only List.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.ZhuangBanDate
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData
import java.util.ArrayList

suspend fun get_can_buy_decorate_date(): ResponseData<ArrayList<ZhuangBanDate>> {
    return CommonServer.api.get_can_buy_decorate_date()
}
