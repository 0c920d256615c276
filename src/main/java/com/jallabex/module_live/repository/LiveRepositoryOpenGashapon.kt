/*
 * Suspending LiveRepository extension that passes only rid to LiveApiServer.api.open_gashapon and
 * returns its result.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.open_gashapon(rid: String) = LiveApiServer.api.open_gashapon(rid)
