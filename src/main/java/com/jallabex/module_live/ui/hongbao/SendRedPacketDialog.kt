/*
 * Shows a full-width dialog anchored to the bottom of AdminRoomActivity for entering a red
 * packet's amount and count. The init block inflates the data-bound layout and sets the window's
 * gravity, size and transparent background. It then attaches two text watchers that share one rule
 * for how the confirm button looks. The binding is exposed read-only so the owner can reach the
 * dialog's views.
 */
package com.jallabex.module_live.ui.hongbao

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogSendRedPacketBinding
import com.jallabex.module_live.ui.room.AdminRoomActivity

class SendRedPacketDialog(val adminRoomActivity: AdminRoomActivity) : Dialog(adminRoomActivity)  {
    /**
     * Assigned once in initDialog during construction; the setter is private, so outside code can
     * only read it.
     */
    lateinit var binding: DialogSendRedPacketBinding
        private set

    init {
        initDialog()
    }

    private fun initDialog() {
        val layoutInflater = LayoutInflater.from(adminRoomActivity)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_send_red_packet, null, false
        )
        setContentView(binding.root)
        //设置宽度全屏要调用的方法
        val dialogWindow = window
        val lp = dialogWindow!!.attributes //获取对应window的属性集
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what applies the bottom gravity, MATCH_PARENT width and
        // WRAP_CONTENT height to the window.
        dialogWindow.attributes = lp
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
    }

    private fun initView() {
        binding.etZuan.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The confirm button gets shape_send_red_packet2 only when both etZuan and etNum hold
            // text; for example, etZuan "10" with etNum empty keeps shape_send_red_packet.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                if(length>0){
                    if(binding.etNum.text.toString().length>0){
                        binding.btnConfirm.background = adminRoomActivity.resources.getDrawable(R.drawable.shape_send_red_packet2)
                    }else{
                        binding.btnConfirm.background = adminRoomActivity.resources.getDrawable(R.drawable.shape_send_red_packet)
                    }
                }else{
                    binding.btnConfirm.background = adminRoomActivity.resources.getDrawable(R.drawable.shape_send_red_packet)
                }
                // Copies etZuan's text into tvZuan on every edit, so clearing the field also
                // clears the label.
                binding.tvZuan.text = s.toString()
            }
        })
        binding.etNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Applies the same rule from the other field, so the button is right whichever field
            // was edited last; this watcher never touches tvZuan.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                if(length>0){
                    if(binding.etZuan.text.toString().length>0){
                        binding.btnConfirm.background = adminRoomActivity.resources.getDrawable(R.drawable.shape_send_red_packet2)
                    }else{
                        binding.btnConfirm.background = adminRoomActivity.resources.getDrawable(R.drawable.shape_send_red_packet)
                    }
                }else{
                    binding.btnConfirm.background = adminRoomActivity.resources.getDrawable(R.drawable.shape_send_red_packet)
                }
            }
        })
    }
}
