package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

/**
 * 获取怪兽信息
 */
suspend fun get_monster_info() = LiveApiServer.api.get_monster_info()
