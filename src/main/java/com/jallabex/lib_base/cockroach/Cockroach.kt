/*
 * Routes every uncaught exception to the given ExceptionHandler instead of the default crash.
 */
package com.jallabex.lib_base.cockroach

import android.content.Context

object Cockroach {
    fun install(context: Context, handler: ExceptionHandler) {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handler.onUncaughtExceptionHappened(thread, throwable)
        }
    }
}
