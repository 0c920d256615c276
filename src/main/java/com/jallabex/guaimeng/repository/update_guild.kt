/*
 * Sends guild_id and desc to CommonServer.api.update_guild, returning its result.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

suspend fun update_guild(guild_id: String, desc: String) = CommonServer.api.update_guild(guild_id, desc)
