/*
 * Guards against double taps: canClick() answers true at most once per half second.
 */
package com.jallabex.lib_base.util

object ClickUtil {
    private const val MIN_GAP = 500L
    private var last = 0L

    @JvmStatic
    fun canClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - last < MIN_GAP) return false
        last = now
        return true
    }
}
