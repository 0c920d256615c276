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

    /** A message time in seconds as 月日 时:分, e.g. 05月20日 13:14. */
    @JvmStatic
    fun toDateYmdHan3(seconds: Long): String = SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(Date(seconds * 1000))

    /** A time in seconds (as text) as yyyy-MM-dd HH:mm; text that is no number comes back as it is. */
    @JvmStatic
    fun chatTimee2(seconds: String): String =
        seconds.toLongOrNull()?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it * 1000)) } ?: seconds
}
