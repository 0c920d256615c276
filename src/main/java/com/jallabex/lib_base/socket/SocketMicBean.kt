/*
 * Socket message (code 301) carrying the room's new microphone seats.
 */
package com.jallabex.lib_base.socket

import com.jallabex.lib_base.model.McListBean

data class SocketMicBean(
    var code: Int = 0,
    var data: McListBean = McListBean()
)
