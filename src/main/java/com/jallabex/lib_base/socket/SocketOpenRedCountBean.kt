/*
 * Holds a single count, which is zero when the bean is built without arguments.
 */
package com.jallabex.lib_base.socket

data class SocketOpenRedCountBean(val count: Int = 0)
