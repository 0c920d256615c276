/*
 * The gashapon (扭蛋) game of the room: shows the room's and the user's counts and digs one
 * (open_gashapon) per tap; openSucc shows the result of the latest dig.
 */
package com.jallabex.module_live.ui.caicaile

import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.jallabex.module_live.model.OpenCCLBean
import com.jallabex.module_live.ui.room.AdminRoomActivity
import com.jallabex.module_live.ui.room.RoomViewModel

class CCLPopWindow(activity: AdminRoomActivity, viewModel: RoomViewModel, bean: OpenCCLBean) : Dialog(activity) {
    private val info = TextView(activity)

    init {
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.addView(info)
        box.addView(Button(activity).apply {
            text = "挖"
            setOnClickListener { viewModel.open_gashapon(activity.rid) }
        })
        setContentView(box)
        openSucc(bean)
    }

    fun openSucc(bean: OpenCCLBean) {
        info.text = "房间 ${bean.room_gashapon_num}  我的 ${bean.user_gashapon_list.size}"
    }
}
