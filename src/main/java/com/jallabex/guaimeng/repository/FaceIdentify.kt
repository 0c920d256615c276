/*
 * Forwards its single string to CommonServer.api.face_identify and returns the untyped
 * ResponseData unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun face_identify(face_identify: String): ResponseData<*> {
    return CommonServer.api.face_identify(face_identify)
}
