/*
 * Date formatting for the screens: dates as year-month-day text.
 */
package com.jallabex.lib_base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getTimeYmd(): String = getNowDate(Date())

    /** The given date as yyyy-MM-dd. */
    @JvmStatic
    fun getNowDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
}
