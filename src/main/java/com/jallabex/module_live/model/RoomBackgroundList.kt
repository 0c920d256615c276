/*
 * Suspend wrapper loading room background entries from the live API.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.RoomBgBean
import com.jallabex.module_live.network.LiveApiServer
import java.util.ArrayList

/**
 * Takes no arguments; the response is returned unchanged.
 */
suspend fun roomBackgroundList(): ResponseData<ArrayList<RoomBgBean>> =
    LiveApiServer.api.get_room_background_list()
