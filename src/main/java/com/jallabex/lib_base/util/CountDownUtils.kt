/*
 * A seconds countdown in a coroutine scope: onStart gets the countdown's own scope (to cancel it),
 * onTick the seconds left, onFinish runs when it reaches zero.
 */
package com.jallabex.lib_base.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CountDownUtils {
    fun countDown(
        scope: CoroutineScope,
        seconds: Int,
        onStart: (CoroutineScope) -> Unit,
        onFinish: () -> Unit,
        onTick: (Int) -> Unit
    ) {
        scope.launch {
            onStart(this)
            for (left in seconds downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinish()
        }
    }
}
