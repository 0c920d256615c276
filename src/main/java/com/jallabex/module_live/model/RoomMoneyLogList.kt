/*
 * Suspend wrapper loading room money log records.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.RoomMoneyLogBean
import com.jallabex.module_live.network.LiveApiServer

/**
 * The caller supplies every request parameter in the map.
 */
suspend fun roomMoneyLogList(params: MutableMap<String, String>): ResponseData<RoomMoneyLogBean> =
    LiveApiServer.api.get_room_money_log_list(params)
