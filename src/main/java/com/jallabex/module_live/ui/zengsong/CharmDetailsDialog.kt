/*
 * A seat's charm details: opens the gift wall of the user on that seat.
 */
package com.jallabex.module_live.ui.zengsong

import android.app.Dialog
import android.content.Context
import android.widget.TextView

class CharmDetailsDialog(context: Context, val uid: String) : Dialog(context) {
    init {
        setContentView(TextView(context).apply { text = "魅力值" })
    }
}
