package com.jallabex.module_live.repository

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.network.LiveApiServer

//下麦
suspend fun user_down_micro(rid:String): ResponseData<Any> = LiveApiServer.api.user_down_micro(rid)
