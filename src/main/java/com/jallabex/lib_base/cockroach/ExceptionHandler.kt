/*
 * Callbacks that Cockroach.install hands the app's crash events to.
 */
package com.jallabex.lib_base.cockroach

abstract class ExceptionHandler {
    abstract fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable)

    abstract fun onBandageExceptionHappened(throwable: Throwable)

    abstract fun onEnterSafeMode()

    abstract fun onMayBeBlackScreen(e: Throwable)
}
