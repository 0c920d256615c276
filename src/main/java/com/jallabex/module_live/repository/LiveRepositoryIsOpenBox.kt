/*
 * Suspending LiveRepository extension that passes rid to LiveApiServer.api.is_open_box and returns
 * its result.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.is_open_box(rid: String) = LiveApiServer.api.is_open_box(rid)
