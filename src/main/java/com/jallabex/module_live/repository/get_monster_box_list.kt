package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

/**
 * 获取怪兽列表信息
 */
suspend fun get_monster_box_list() = LiveApiServer.api.get_monster_box_list()
