/*
 * Sends the chosen action on a guild application to the server.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 *  操作公会申请
 *  @param apply_id 申请id
 *  @param type 操作类型
 */

 internal suspend fun operate_guild(apply_id : String,type : String): ResponseData<Any?> {
    // The type value is not validated here and is forwarded unchanged.
    return CommonServer.api.operate_guild(apply_id, type)
}
