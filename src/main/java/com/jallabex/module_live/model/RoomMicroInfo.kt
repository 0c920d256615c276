package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.McListBean
import com.jallabex.module_live.network.LiveApiServer

/**
 * desc  : 获取房间麦位信息
 */
suspend fun roomMicroInfo(roomId: String): ResponseData<McListBean> =
    LiveApiServer.api.get_room_micro_info(roomId)
