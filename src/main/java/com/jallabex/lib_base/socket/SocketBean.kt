/*
 * The envelope of every room socket message: a code saying what it is and the raw data, which
 * is parsed again by code.
 */
package com.jallabex.lib_base.socket

import com.google.gson.JsonElement

data class SocketBean(
    var code: Int = 0,
    var data: JsonElement? = null,
    var msg: String = ""
)
