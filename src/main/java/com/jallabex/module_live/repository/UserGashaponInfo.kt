package com.jallabex.module_live.repository

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.OpenCCLBean
import com.jallabex.module_live.network.LiveApiServer

//扭蛋信息
suspend fun user_gashapon_info(rid:String): ResponseData<OpenCCLBean> = LiveApiServer.api.user_gashapon_info(rid)
