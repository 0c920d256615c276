/*
 * Fetches the room list by handing the query map straight to CommonServer.api.get_room_list.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun getRoomList(map: Map<String, String>): ResponseData<List<RoomListBean>> {
   return CommonServer.api.get_room_list(map)
}
