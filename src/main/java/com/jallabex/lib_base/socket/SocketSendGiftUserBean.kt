/*
 * Holds a gift user's id, nickname and three image strings, all empty by default.
 */
package com.jallabex.lib_base.socket

data class SocketSendGiftUserBean(
    var uid: String = "",
    var nick_name: String = "",
    var contribution_image: String = "",
    val charm_image: String = "",
    val nobility_image: String = ""//爵位
)
