/*
 * Every field has a default, so a no-argument instance holds a zero code, empty data and an empty
 * message.
 */
package com.jallabex.lib_base.socket

data class SocketPKBean(val code: Int = 0, val data: SocketPkData = SocketPkData(), val msg: String = "")
