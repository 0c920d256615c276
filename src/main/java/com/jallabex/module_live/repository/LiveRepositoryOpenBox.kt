/*
 * Suspending extension that passes open_num first, then rid and tid, to
 * LiveApiServer.api.open_box.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.open_box(open_num: String, rid: String, tid: String) =
    LiveApiServer.api.open_box(open_num, rid, tid)
