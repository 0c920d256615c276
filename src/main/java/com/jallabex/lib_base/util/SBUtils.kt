/*
 * Device identifiers sent with logins.
 */
package com.jallabex.lib_base.util

import android.content.Context
import android.provider.Settings

/**
 * Returns the device's ANDROID_ID setting, or an empty string when the setting is null.
 */
object SBUtils {
    @JvmStatic
    fun getAndroidId(context: Context?): String {
        return Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
