/*
 * Shows the room's notice (公告) in a popup for reading.
 */
package com.jallabex.module_live.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Builds a focusable, full-width white popup with a fixed title above the notice text; a touch
 * outside closes it.
 */
class GongGaoKanWindow(activity: Activity, notice: String?) : PopupWindow(
    LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    /**
     * A null notice shows as empty text.
     */
    val textView = TextView(activity).apply { text = notice ?: "" }

    init {
        (contentView as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { text = "房间公告" })
            addView(textView)
        }
        // A PopupWindow needs a background for outside touches to dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isOutsideTouchable = true
    }
}
