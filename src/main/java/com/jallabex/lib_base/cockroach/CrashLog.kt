/*
 * Writes a crash's stack trace to a time-stamped file under the app's files/crash folder.
 */
package com.jallabex.lib_base.cockroach

import android.content.Context
import java.io.File

object CrashLog {
    fun saveCrashLog(context: Context, throwable: Throwable) {
        val dir = File(context.filesDir, "crash").apply { mkdirs() }
        File(dir, "crash_${System.currentTimeMillis()}.txt").writeText(throwable.stackTraceToString())
    }
}
