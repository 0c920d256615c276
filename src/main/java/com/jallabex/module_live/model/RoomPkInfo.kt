/*
 * Suspend wrapper loading a room's PK data.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.module_live.network.LiveApiServer

/**
 * The result uses the socket PK data type.
 */
suspend fun roomPkInfo(rid: String): ResponseData<SocketPkData> =
    LiveApiServer.api.get_room_pk_info(rid)
