/*
 * The ring around the gift combo button: holds a progress value and redraws when it changes.
 */
package com.jallabex.module_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RoundProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
}
