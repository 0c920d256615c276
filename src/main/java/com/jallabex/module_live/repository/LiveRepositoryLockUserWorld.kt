/*
 * Suspending LiveRepository extension that passes rid and uid unchanged to
 * LiveApiServer.api.lock_user_world.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.lock_user_world(rid: String, uid: String) = LiveApiServer.api.lock_user_world(rid, uid)
