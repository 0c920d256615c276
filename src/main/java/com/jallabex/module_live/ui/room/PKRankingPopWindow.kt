/*
 * The running PK's ranking: both sides and the ranking page's address.
 */
package com.jallabex.module_live.ui.room

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A focusable popup, full width and as tall as its content, whose content is one text line joining
 * the two sides with " VS ".
 */
class PKRankingPopWindow(activity: AdminRoomActivity, rid: String, startUser: String, startAnthor: String, url: String) :
    PopupWindow(LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    init {
        (contentView as LinearLayout).addView(TextView(activity).apply { text = "$startUser VS $startAnthor" })
    }
}
