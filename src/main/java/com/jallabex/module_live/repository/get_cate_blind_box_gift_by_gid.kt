/*
 * Forwards the gid to the shared live API client's blind-box gift lookup and returns its result
 * unchanged.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun get_cate_blind_box_gift_by_gid(gid: String) = LiveApiServer.api.get_cate_blind_box_gift_by_gid(gid)
