/*
 * Passes the string flag straight to CommonServer.api and returns its result.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

suspend fun set_user_is_hide_enter_room(is_hide_enter_room: String) = CommonServer.api.set_user_is_hide_enter_room(is_hide_enter_room)
