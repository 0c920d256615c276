/*
 * Suspending LiveRepository extension that passes rid to LiveApiServer.api.open_room_gashapon and
 * returns its inferred result.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.open_room_gashapon(rid: String) = LiveApiServer.api.open_room_gashapon(rid)
