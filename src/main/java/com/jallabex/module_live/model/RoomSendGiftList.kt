/*
 * Suspend wrapper loading gift-sending records for a room.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.RoomSendGiftListBean
import com.jallabex.module_live.network.LiveApiServer

/**
 * Forwards rid, uid and page, then a fixed "50".
 */
suspend fun roomSendGiftList(rid: String,uid : String ,page: String): ResponseData<List<RoomSendGiftListBean>> =
    LiveApiServer.api.get_room_send_gift_list(rid, uid,page, "50")
