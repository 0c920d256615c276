/*
 * Suspend wrapper that loads a room's admin list.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.RoomAdminList
import com.jallabex.module_live.network.LiveApiServer

/**
 * Passes rid and uid through unchanged.
 */
suspend fun roomAdminList(rid: String, uid: String): ResponseData<RoomAdminList> =
    LiveApiServer.api.get_room_admin_list(rid, uid)
