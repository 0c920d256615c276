package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

/**
 * 分页获取开出怪兽记录
 */
suspend fun get_monster_log(page: String, page_limit: String) = LiveApiServer.api.get_monster_log(page, page_limit)
