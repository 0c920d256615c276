/*
 * The gift panel's tap guard, the same rule as ClickUtil: canClick() answers true at most once per half second.
 */
package com.jallabex.lib_base.util

object ClickUtil2 {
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
