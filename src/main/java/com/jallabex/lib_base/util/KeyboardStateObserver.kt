/*
 * Tells an activity when the soft keyboard shows or hides: the visible part of its window
 * shrinking by more than a fifth of the screen counts as the keyboard showing.
 */
package com.jallabex.lib_base.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

class KeyboardStateObserver private constructor(activity: Activity) {
    private val content: View = activity.findViewById(android.R.id.content)
    private var listener: OnKeyboardVisibilityListener? = null
    private var shown = false

    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            content.getWindowVisibleDisplayFrame(r)
            val screen = content.rootView.height
            val now = screen - r.bottom > screen / 5
            if (now != shown) {
                shown = now
                if (now) listener?.onKeyboardShow() else listener?.onKeyboardHide()
            }
        }
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }

    companion object {
        fun getKeyboardStateObserver(activity: Activity) = KeyboardStateObserver(activity)
    }
}
