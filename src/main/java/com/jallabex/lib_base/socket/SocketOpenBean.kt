/*
 * A box someone opened in the room: who opened it and the gifts won.
 */
package com.jallabex.lib_base.socket

data class SocketOpenBean(
    var user_info: SocketSendGiftUserBean = SocketSendGiftUserBean(),
    var gift_list: ArrayList<SocketOpenGiftBean> = arrayListOf()
)
