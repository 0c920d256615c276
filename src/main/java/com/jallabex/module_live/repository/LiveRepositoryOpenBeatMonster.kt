/*
 * Suspending extension that passes the string arguments rid, type and money unchanged to
 * LiveApiServer.api.open_beat_monster.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.open_beat_monster(rid: String, type: String, money: String) =
    LiveApiServer.api.open_beat_monster(rid, type, money)
