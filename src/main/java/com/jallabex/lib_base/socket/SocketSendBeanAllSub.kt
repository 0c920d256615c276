/*
 * Pairs room details with a mutable, initially empty list of gift entries.
 */
package com.jallabex.lib_base.socket

data class SocketSendBeanAllSub(
    val room_info: SocketSendRoomBean = SocketSendRoomBean(),
    val gift_list: ArrayList<SocketSendGiftBean> = arrayListOf()
)
