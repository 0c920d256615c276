/*
 * Screen sizes in pixels for the popups that place themselves: width, height and the status
 * bar's height.
 */
package com.jallabex.lib_base.util

import android.content.Context

class ScreenDimenUtil private constructor(private val context: Context) {
    val screenWdith: Int get() = context.resources.displayMetrics.widthPixels
    val screenHeight: Int get() = context.resources.displayMetrics.heightPixels
    val statusBarHeight: Int
        get() {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ScreenDimenUtil(context.applicationContext ?: context)
    }
}
