/*
 * Pairs an integer code with a list of SocketSendGiftBean items, which is empty by default.
 */
package com.jallabex.lib_base.socket

import java.util.ArrayList

data class SocketSendBean(val code: Int, val data: ArrayList<SocketSendGiftBean> = arrayListOf())
