package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

/**
 * 获取个人装扮
 */
suspend fun get_decorate_list() = LiveApiServer.api.get_decorate_list()
