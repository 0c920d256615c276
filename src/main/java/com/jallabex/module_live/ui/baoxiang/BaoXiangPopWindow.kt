/*
 * The basic treasure box of the room: shows the user's balance (refreshed by updateMoney) and
 * opens the box list of the room.
 */
package com.jallabex.module_live.ui.baoxiang

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jallabex.module_live.ui.room.AdminRoomActivity
import com.jallabex.module_live.ui.room.RoomViewModel

class BaoXiangPopWindow(activity: AdminRoomActivity, private val viewModel: RoomViewModel) : Dialog(activity) {
    private val money = TextView(activity)

    init {
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.addView(TextView(activity).apply { text = "宝箱" })
        box.addView(money)
        setContentView(box)
        viewModel.baseMoney.observe(activity, Observer { money.text = it.integral.toString() })
        updateMoney()
    }

    fun updateMoney() = viewModel.get_user_money()
}
