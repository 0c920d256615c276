/*
 * The room's ranking popup: the room's top contributors as loaded into the view model.
 */
package com.jallabex.module_live.ui.room

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.jallabex.lib_base.model.EnterRoomInfo

class PaiHangPopWindow(activity: AdminRoomActivity, roomInfo: EnterRoomInfo, background: View?) : PopupWindow(
    LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    /**
     * The last constructor argument makes the popup focusable; the content is a vertical white
     * column of text lines.
     */
    init {
        val box = contentView as LinearLayout
        box.orientation = LinearLayout.VERTICAL
        box.setBackgroundColor(Color.WHITE)
        box.addView(TextView(activity).apply { text = roomInfo.room_name + " 排行榜" })
        // rankDataList is read once here: a null value adds no rows, and later changes to it do
        // not reach an open popup since nothing observes it.
        activity.viewModel.rankDataList.value?.forEach { r ->
            box.addView(TextView(activity).apply { text = r.nick_name })
        }
    }
}
