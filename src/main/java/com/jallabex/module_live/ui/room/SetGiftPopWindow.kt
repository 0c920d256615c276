/*
 * Confirms clearing the charm values of everyone in the room (owner and managers).
 */
package com.jallabex.module_live.ui.room

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.jallabex.lib_base.model.EnterRoomInfo

/**
 * The popup holds only the title text and a confirm button; leaving it without pressing the button
 * sends no request.
 */
class SetGiftPopWindow(
    private val activity: AdminRoomActivity, listener: AdminRoomActivity, rid: String,
    owner: EnterRoomInfo.EnterRoomUser, title: String
) : PopupWindow(LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    init {
        val box = contentView as LinearLayout
        box.addView(TextView(activity).apply { text = title })
        box.addView(Button(activity).apply {
            text = "确定"
            setOnClickListener {
                // The clear goes through the view model of the listener activity, and the popup
                // closes as soon as the request is made, not when its result comes back.
                listener.viewModel.clear_user_charm_all(rid)
                dismiss()
            }
        })
    }

    /**
     * Shown in the middle of the activity window, anchored to its decor view.
     */
    fun showPopupWindow() = showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
}
