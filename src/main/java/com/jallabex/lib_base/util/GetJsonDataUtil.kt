/*
 * Reads a text file from the app's assets (the province list of the city picker); "" when it
 * cannot be read.
 */
package com.jallabex.lib_base.util

import android.content.Context

class GetJsonDataUtil {
    fun getJson(context: Context, fileName: String): String = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
