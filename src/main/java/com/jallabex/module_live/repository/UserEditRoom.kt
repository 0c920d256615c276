package com.jallabex.module_live.repository

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.network.LiveApiServer

//修改房间信息
suspend fun user_edit_room(map:Map<String,String>): ResponseData<Any> = LiveApiServer.api.user_edit_room(map)
