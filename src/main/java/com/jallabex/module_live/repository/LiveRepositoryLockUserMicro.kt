/*
 * Suspending LiveRepository extension that passes rid and uid unchanged to
 * LiveApiServer.api.lock_user_micro.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.lock_user_micro(rid: String, uid: String) = LiveApiServer.api.lock_user_micro(rid, uid)
