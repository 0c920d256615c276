/*
 * Builds a centered, full-width dialog with a transparent background that loads a guild agreement
 * page into a WebView. At construction the confirm button is already enabled, selected and
 * labelled. An optional countdown started by countDownTimer can add a seconds suffix to that
 * label, but only while the button is disabled, and it re-enables the button when it ends.
 * Dismissing the dialog cancels any running countdown. The binding is public and is also returned
 * by getBinding1.
 */
package com.jallabex.guaimeng.module_my.gh.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.LogUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.DialogGuildAgreementBinding

/**
 * desc: 公会协议弹窗
 */
class GuildAgreementDialog(val context: GHHomeActivity) :
    Dialog(context) {
    /**
     * Set to true on every tick of the countdown and never reset to false.
     */
    private var isNote = false


    lateinit var binding: DialogGuildAgreementBinding
    /**
     * Stays null until countDownTimer is called, which is why dismiss uses a safe call.
     */
    private var timer: CountDownTimer? = null

    init {
        // Runs during construction, so binding is assigned before any caller can reach it.
        initDialog()
    }


    private fun initDialog() {
        //绑定XML
        val inflater = LayoutInflater.from(context)
        // A null parent with attachToParent set to false leaves sizing to the window parameters
        // set below.
        binding = DataBindingUtil.inflate<DialogGuildAgreementBinding>(inflater, R.layout.dialog_guild_agreement, null, false)
        setContentView(binding.root)
        //弹窗设置
        val window = window!!
        val params: WindowManager.LayoutParams = window.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)

        //全局事件绑定
        initView()


    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val loadUrl = "http://agreement.example//index/index/page_show?id=27"
        binding.webView.loadUrl(loadUrl)

        binding.btnOk.setEnabled(true) //开启点击事件
        binding.btnOk.setTextColor(Color.parseColor("#FFFFFF"))
        binding.btnOk.setSelected(true) //颜色变色
        binding.btnOk.setText("我已阅读并同意签署共享协议")
    }

    //倒计时
    fun countDownTimer() {
        var num = 5
        // With num = 5 the total is (5 + 1) * 1000 = 6000 ms at a 1000 ms interval, so up to six
        // ticks: num goes 5→4, 4→3 … 1→0, and a sixth tick would reset it.
        timer = object : CountDownTimer(((num+1) * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isNote = true
                //倒计时进行中
                LogUtils.w("当时计数：" + num)

                // Wraps num back to 5 instead of letting it go negative, so the label never shows
                // a negative number of seconds.
                if (num == 0) {
                    LogUtils.w("重新开始")
                    num = 5
                } else {
                    num--

                    if (!binding.btnOk.isEnabled()) {
                        binding.btnOk.setText("我已阅读并同意签署共享协议" + "(" + num + "s)")
                    }
                }

            }


            // Puts the button back in the same state initView sets, whatever the ticks did.
            override fun onFinish() {
                //倒计时结束
                LogUtils.w("倒计时结束了..." + num)

                binding.btnOk.setEnabled(true) //开启点击事件
                binding.btnOk.setTextColor(Color.parseColor("#FFFFFF"))
                binding.btnOk.setSelected(true) //颜色变色
                binding.btnOk.setText("我已阅读并同意签署共享协议")
            }

        }
        timer!!.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops any later onTick or onFinish from changing the views of a closed
        // dialog.
        timer?.cancel() // 若定时器不为空取消定时器
    }

    /**
     * Returns the same instance as the public binding property.
     */
    fun getBinding1(): DialogGuildAgreementBinding {
        return binding
    }


}
