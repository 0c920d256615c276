/*
 * Builds a dialog for the admin room that drops down from the top of the screen at full width with
 * a transparent window background. All setup runs in the constructor, so the layout is ready
 * before the caller uses it.
 */
package com.jallabex.module_live.ui.more

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogRoomMoreBinding
import com.jallabex.module_live.ui.room.AdminRoomActivity

class RoomMoreDialog (context: AdminRoomActivity) : Dialog(context) {

    lateinit var binding: DialogRoomMoreBinding
        /**
         * Readable from outside but assignable only here, so the owning activity can reach the
         * inflated views.
         */
        private set
    init {
        initDialog()
    }

    private fun initDialog() {
        //创建并获得实例，给binding赋值
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_room_more, null, false)
        setContentView(binding.root)

        //获取Dialog的窗体
        val dialogWindow = window!!
        val layoutParams = dialogWindow.attributes
        //设置Dialog从窗体顶部弹出
        layoutParams.gravity = Gravity.TOP
        //设置Dialog的宽高
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT//宽度填满屏幕
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT//高度自适应
        dialogWindow.attributes = layoutParams
        //设置背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
