/*
 * Suspending pass-through that forwards the whole query map to CommonServer.api and returns its
 * RoomZoneList response unaltered.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.RoomZoneList
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_room_zone_list(map: Map<String, String>): ResponseData<out ArrayList<RoomZoneList>> {
    return CommonServer.api.get_room_zone_list(map)
}
