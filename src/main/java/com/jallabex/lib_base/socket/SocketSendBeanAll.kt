/*
 * Pairs an integer code with a SocketSendBeanAllSub payload, which by default is built with its
 * no-argument constructor.
 */
package com.jallabex.lib_base.socket

data class SocketSendBeanAll(val code: Int, val data: SocketSendBeanAllSub = SocketSendBeanAllSub())
