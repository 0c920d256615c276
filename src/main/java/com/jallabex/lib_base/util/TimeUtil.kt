/*
 * Date formatting for the screens: dates as year-month-day text, or a time in a given pattern.
 */
package com.jallabex.lib_base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getTimeYmd(): String = getNowDate(Date())

    /** A time in milliseconds in the given pattern, such as "yyyy-MM-dd". */
    @JvmStatic
    fun longToStr(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /** A time in seconds since 1970 as yyyy年MM月dd日 HH:mm. */
    @JvmStatic
    fun toDateYmdHan3(seconds: Long): String = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(Date(seconds * 1000))

    /** The given date as yyyy-MM-dd. */
    @JvmStatic
    /** Seconds since 1970 (as text) as year-month-day; text that is not a number is shown as it is. */
    fun toDateYmd(seconds: String): String = seconds.toLongOrNull()?.let { getNowDate(Date(it * 1000)) } ?: seconds

    fun getNowDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)

    /** A remaining time in milliseconds as mm:ss (hh:mm:ss from an hour up). */
    @JvmStatic
    fun formatDateTime2(ms: Long): String {
        val s = ms / 1000
        return if (s >= 3600) String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
    }

    /** A time in seconds (as text) as yyyy-MM-dd HH:mm; text that is no number comes back as it is. */
    @JvmStatic
    fun chatTimee2(seconds: String): String =
        seconds.toLongOrNull()?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it * 1000)) } ?: seconds

    /** A yyyy-MM-dd HH:mm:ss time as a chat shows it: 刚刚, N分钟前, 今天 HH:mm, or MM-dd HH:mm (yyyy-MM-dd HH:mm in another year). */
    @JvmStatic
    fun chatTimee(time: String): String {
        val date = try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time) } catch (e: java.text.ParseException) { null }
            ?: return time
        val ago = System.currentTimeMillis() - date.time
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return when {
            ago in 0 until 60_000 -> "刚刚"
            ago in 60_000 until 3_600_000 -> "${ago / 60_000}分钟前"
            day.format(date) == day.format(Date()) -> "今天 " + SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
            time.take(4) == SimpleDateFormat("yyyy", Locale.CHINA).format(Date()) -> SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date)
            else -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date)
        }
    }
    /** A remaining time in milliseconds as hh:mm:ss. */
    @JvmStatic
    fun formatDateTime(ms: Long): String {
        val s = ms / 1000
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    /** A time in seconds as yyyy年MM月dd日. */
    @JvmStatic
    fun toDateYmdHan(seconds: Int): String = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(seconds * 1000L))
}
