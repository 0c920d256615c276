/*
 * Pairs room info with a gift list; each default is a new instance, so objects built with defaults
 * never share a list.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.socket.SocketSendGiftBean
import com.jallabex.lib_base.socket.SocketSendRoomBean

data class SocketSendBeanAllSub(
    val room_info: SocketSendRoomBean = SocketSendRoomBean(),
    val gift_list: ArrayList<SocketSendGiftBean> = arrayListOf()
)
