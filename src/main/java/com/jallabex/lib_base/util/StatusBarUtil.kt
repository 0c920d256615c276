/*
 * Status bar appearance: light mode switches the bar's icons to dark ones.
 */
package com.jallabex.lib_base.util

import android.app.Activity
import android.view.View

object StatusBarUtil {
    @JvmStatic
    fun StatusBarLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        var flags = decor.systemUiVisibility
        flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
    }
}
