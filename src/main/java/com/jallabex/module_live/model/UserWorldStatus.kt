/*
 * Whether the user may speak in the room chat: lock_status 2 = locked.
 */
package com.jallabex.module_live.model

data class UserWorldStatus(
    var lock_status: Int = 0
)
