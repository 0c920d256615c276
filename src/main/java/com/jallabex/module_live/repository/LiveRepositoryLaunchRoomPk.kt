/*
 * Suspending extension that passes rid, pk_type, pk_theme and pk_time unchanged and in that order
 * to LiveApiServer.api.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.launch_room_pk(rid: String, pk_type: String, pk_theme: String, pk_time: String) =
    LiveApiServer.api.launch_room_pk(rid, pk_type, pk_theme, pk_time)
