package com.jallabex.module_live.repository

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.network.LiveApiServer

//上麦
suspend fun user_up_micro(rid:String,micro_id:String): ResponseData<Any> = LiveApiServer.api.user_up_micro(rid,micro_id)
