/*
 * Suspends on CommonServer.api.set_guild_admin, passing id and status through unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

suspend fun set_guild_admin(id: String,status: String) = CommonServer.api.set_guild_admin(id, status)
