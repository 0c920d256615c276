/*
 * Guards against double taps: canClick is true at most once per half second of real time.
 */
package com.jallabex.lib_base.util

object ClickUtil {
    private var last = 0L

    @JvmStatic
    fun canClick(): Boolean {
        val now = System.nanoTime() / 1_000_000
        if (last != 0L && now - last < 500) return false
        last = now
        return true
    }
}
