package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.PKRecordBean
import com.jallabex.module_live.network.LiveApiServer

/**
 * PK 历史记录
 */
suspend fun roomPkList(rid: String, page: String): ResponseData<List<PKRecordBean>> =
    LiveApiServer.api.get_room_pk_list(rid, page, "20")
