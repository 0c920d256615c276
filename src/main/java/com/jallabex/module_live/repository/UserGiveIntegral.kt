package com.jallabex.module_live.repository

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.network.LiveApiServer

//打赏积分
suspend fun user_give_integral(reveive_uid:String,integral:String,last_login_device:String): ResponseData<Any> = LiveApiServer.api.user_give_integral(reveive_uid,integral,last_login_device)
