/*
 * Guards against double taps: canClick is true at most once per half second.
 */
package com.jallabex.lib_base.util

import android.os.SystemClock

object ClickUtil {
    private var last = 0L

    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        if (last != 0L && now - last < 500) return false
        last = now
        return true
    }
}
