/*
 * Turns teenager mode on or off by type; the server receives both password fields without any
 * local comparison.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

/**
 *  开启/关闭青少年模式
 */
 internal suspend fun open_teen_mode(type : String ,password : String ,again_password : String): ResponseData<Any?> {
    return CommonServer.api.open_teen_mode(type ,password ,again_password)
}
