/*
 * Suspending extension that passes rid and the Int position unchanged to
 * LiveApiServer.api.open_microphone.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.open_microphone(rid: String, position: Int) =
    LiveApiServer.api.open_microphone(rid, position)
