/*
 * A bottom popup over the room that inflates the given layout; the room fills and wires its
 * views through getmMenuView().
 */
package com.jallabex.lib_base.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class RoomDialog(activity: Activity, layoutId: Int) : PopupWindow(
    LayoutInflater.from(activity).inflate(layoutId, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
    }

    fun getmMenuView(): View = contentView
}
