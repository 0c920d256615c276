/*
 * Immutable value pairing rid with user_count, with data-class equality and copy.
 */
package com.jallabex.lib_base.model

data class AutoRoomBean(val rid: Int, val user_count: Int)
