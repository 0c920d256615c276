/*
 * Shows a centered confirmation with the amount received from a red packet, taken from the bean
 * passed in. The layout, window and views are all set up in init, so binding is usable right after
 * construction, and the confirm button only dismisses.
 */
package com.jallabex.module_live.ui.hongbao

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogReceiveRedPacketBinding
import com.jallabex.module_live.model.ReceiveRedPacketBean

class ReceiveRedPacketDialog(context: Context, var receiveRedPacketBean: ReceiveRedPacketBean) :Dialog(context){

    lateinit var binding: DialogReceiveRedPacketBinding
        private set

    init {
        initDialog()
    }

    private fun initDialog() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_receive_red_packet,null, false
        )
        setContentView(binding.root)

        // Full-width, content-height window with a cleared background, so the layout's own drawing
        // forms the dialog's visible edge.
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

        // money is shown in its plain toString form, unformatted.
        binding.tvMoney.text = receiveRedPacketBean.money.toString()
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }

    }
}
