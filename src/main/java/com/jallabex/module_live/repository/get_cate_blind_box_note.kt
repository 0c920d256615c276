/*
 * Suspends while fetching the blind-box note from the live API; it takes no parameters.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun get_cate_blind_box_note() = LiveApiServer.api.get_cate_blind_box_note()
