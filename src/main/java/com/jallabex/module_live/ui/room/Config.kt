/*
 * The running room PK's times, copied from the PK start state when the gift window opens.
 */
package com.jallabex.module_live.ui.room

object Config {
    @JvmField var startTime = ""
    @JvmField var isStartTime = 0
    @JvmField var endTime = ""
}
