/*
 * A failure that BaseViewModel.launchUI routes to passRoom instead of error.
 */
package com.jallabex.lib_base.http

class PassRoomException(msg: String?) : Exception(msg)
