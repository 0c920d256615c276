/*
 * Passes rid and uid unchanged to the live API's other-user lookup and returns its result.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun get_other_user(rid: String, uid: String) = LiveApiServer.api.get_other_user(rid, uid)
