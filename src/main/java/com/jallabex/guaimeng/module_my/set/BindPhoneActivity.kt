/*
 * Runs the bind-phone screen around BindPhoneViewModel. The layout is bound to the view model, and
 * a sendCode emission starts a 60-second resend countdown on the send button. The confirm button
 * asks the view model to bind, and a bindData emission shows a success toast and closes the
 * screen. The countdown's end reopens the view model's send gate, so each code request is followed
 * by one full countdown.
 */
package com.jallabex.guaimeng.module_my.set

import android.os.CountDownTimer
import android.widget.TextView
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityBindPhoneBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.showToast

/**绑定手机*/
class BindPhoneActivity : BaseDataBindingActivity<BindPhoneViewModel, ActivityBindPhoneBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    private var timer: CountDownTimer? = null

    override fun initData() {

    }

    /**验证码倒计时*/
    private fun showCode() {
        timer = object : CountDownTimer(1000 * 60.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Whole seconds left, truncated: 59,400 ms remaining shows 59s.
                    val s = (millisUntilFinished / 1000).toInt()
                    findViewById<TextView>(R.id.tv_send_code).text = s.toString() + "s"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFinish() {
                findViewById<TextView>(R.id.tv_send_code).text = "重新发送"
                // Setting sendCodeClick back to true is what lets verification send another code.
                viewModel.sendCodeClick.postValue(true)
            }
        }
        timer?.start()
    }

    override fun startObserve() {
        viewModel.bindData.observe(this, {
            showToast("绑定成功")
            finish()
        })
    }

    override fun initView() {
        mDataBinding.setBindPhoneLayout(viewModel)
    }

    override fun initEvent() {
      viewModel.sendCode.observe(this, {
        showCode()
      })
        /**确认绑定*/
        mDataBinding.tvConfirm.setOnClickListener {
            viewModel.bindPhone()
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }


}
