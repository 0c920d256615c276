/*
 * The text input popup at the bottom of a room or a post: an edit field and a send button the
 * caller wires.
 */
package com.jallabex.lib_base.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow

class KeybordWindow(activity: Activity) : PopupWindow(
    LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    @JvmField val editMessage = EditText(activity)
    @JvmField val btn_ok = Button(activity).apply { text = "发送" }

    init {
        (contentView as LinearLayout).apply {
            addView(editMessage, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(btn_ok)
        }
    }
}
