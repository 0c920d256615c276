package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.RankBean
import com.jallabex.module_live.network.LiveApiServer

/**
 * 房间榜单 如果房间ID为空 则为用户榜单
 */
suspend fun roomRank(rid: String, time: String, type: String): ResponseData<RankBean> =
    if (rid.isNullOrEmpty() || rid == "null") LiveApiServer.api.get_user_rank(
        rid,
        time,
        type
    ) else LiveApiServer.api.get_room_rank(rid, time, type)
