/*
 * Switches the status bar between dark icons (light mode) and light icons.
 */
package com.jallabex.lib_base.util

import android.app.Activity
import android.view.View

object StatusBarUtil {
    @JvmStatic
    fun StatusBarLightMode(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
