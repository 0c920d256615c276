/*
 * Shows one red packet's sender avatar, nickname and remark in a centered dialog, with a live
 * countdown to its end_time. Everything is set up from the constructor's bean inside init, so
 * binding exists before show and a caller can attach listeners to it. The timer starts at
 * construction, not when the dialog appears.
 */
package com.jallabex.module_live.ui.hongbao

import android.app.Dialog
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.lib_base.socket.SocketOpenRedPacketBean
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogOpenRedPacketBinding
import com.jallabex.module_live.ui.room.AdminRoomActivity

class OpenRedPacketDialog(val context: AdminRoomActivity, val socketOpenRedPacketBean: SocketOpenRedPacketBean) :Dialog(context){

    lateinit var binding: DialogOpenRedPacketBinding
        private set

    private var countDownTimer: CountDownTimer? = null

    init {
        initDialog()
    }

    private fun initDialog() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_open_red_packet,null, false
        )
        setContentView(binding.root)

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

        // Adds the underline flag while keeping the existing paint flags.
        binding.tvCountdown.paint.flags = binding.tvCountdown.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        GlideUtil.loadImglogo(context, socketOpenRedPacketBean.head_pic, binding.ivHead)
        binding.tvNickname.text = socketOpenRedPacketBean.nickname
        binding.tvRemark.text = socketOpenRedPacketBean.remark
        startCountdown()
    }

    private fun startCountdown() {
        // The duration is end_time in milliseconds minus the current time truncated to whole
        // seconds. For example, end_time 100 and a current time of 95.7 s give 100000 − 95000 =
        // 5000 ms, ticking each second. An end_time already past gives a non-positive duration, so
        // onFinish runs at once.
        countDownTimer = object : CountDownTimer(socketOpenRedPacketBean.end_time.toLong()*1000 - System.currentTimeMillis()/1000 * 1000, 1000) {
            override fun onTick(l: Long) {
                binding.tvCountdown.text = TimeUtil.formatDateTime(l) + "后过期"
            }

            override fun onFinish() {
                binding.tvCountdown.text ="已过期"
                cancel()
            }
        }.start()

    }

    override fun onStart() {
        super.onStart()
        if (countDownTimer == null) startCountdown()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
