/*
 * Checks a mainland resident ID number: 18 characters, a real birth date in positions 7-14 and
 * the ISO 7064 MOD 11-2 check character last (15-digit old numbers: digits and a real date).
 */
package com.jallabex.lib_base.util

import java.text.SimpleDateFormat
import java.util.Locale

object IDCard {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECKS = "10X98765432"

    fun IDCardValidate(id: String): Boolean {
        val s = id.trim().uppercase(Locale.ROOT)
        if (s.matches(Regex("\\d{15}"))) return isDate("19" + s.substring(6, 12))
        if (!s.matches(Regex("\\d{17}[\\dX]"))) return false
        if (!isDate(s.substring(6, 14))) return false
        var sum = 0
        for (i in 0 until 17) sum += (s[i] - '0') * WEIGHTS[i]
        return CHECKS[sum % 11] == s[17]
    }

    private fun isDate(ymd: String): Boolean = try {
        val f = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        f.isLenient = false
        f.parse(ymd) != null
    } catch (e: Exception) {
        false
    }
}
