/*
 * Suspends on CommonServer.api.set_user_decorate with the given udid, returning its result.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

suspend fun set_user_decorate(udid: String) = CommonServer.api.set_user_decorate(udid)
