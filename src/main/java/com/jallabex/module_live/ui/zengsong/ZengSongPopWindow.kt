/*
 * The gift-giving (赠送) popup of the room; the room closes it when the gift receiver changes.
 */
package com.jallabex.module_live.ui.zengsong

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

class ZengSongPopWindow(activity: Activity) : PopupWindow(
    LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    fun disss() = dismiss()
}
