/*
 * Shows a centered notice with a returned red packet's remaining amount, read from the socket bean
 * given at construction. The init block inflates the layout, sizes the window and fills the views,
 * so binding is ready as soon as the constructor returns.
 */
package com.jallabex.module_live.ui.hongbao

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.lib_base.socket.SocketGiveBackRedPacket
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogGiveBackRedPacketBinding

class GiveBackRedPacketDialog(context: Context, var socketGiveBackRed: SocketGiveBackRedPacket) :Dialog(context){

    lateinit var binding: DialogGiveBackRedPacketBinding
        private set

    init {
        initDialog()
    }

    private fun initDialog() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_give_back_red_packet,null, false
        )
        setContentView(binding.root)

        // Stretches the dialog across the screen at content height and clears the default window
        // background, so only the inflated layout is visible.
        window!!.let {
            val lp = it.attributes ?: throw NullPointerException()
            lp.gravity = Gravity.CENTER
            lp.width  = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        initView()
    }

    private fun initView() {

        binding.tvConfirm.setOnClickListener {
            dismiss()
        }

        // remnant is shown in its plain toString form, with no formatting or currency added.
        binding.tvMoney.text = socketGiveBackRed.remnant.toString()
    }
}
