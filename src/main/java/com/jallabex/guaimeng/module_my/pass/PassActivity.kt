/*
 * 登录密码: sets a new login password for the account's bound phone after an SMS code, the same
 * reset the login screen's forgot-password form makes. Opened from SetActivity.
 */
package com.jallabex.guaimeng.module_my.pass

import android.os.CountDownTimer
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityPassBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager

class PassActivity : BaseDataBindingActivity<PassViewModel, ActivityPassBinding>() {
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_pass

    override fun initView() {
        mDataBinding.tvPhone.text = UserManager.user.user_name
    }

    override fun initData() {
    }

    override fun startObserve() {
        viewModel.codeSent.observe(this) { timer = countDown(mDataBinding.tvSendCode) }
        viewModel.done.observe(this) { finish() }
    }

    override fun initEvent() {
        mDataBinding.tvSendCode.setOnClickListener {
            if (timer == null) viewModel.sendCode(UserManager.user.user_name)
        }
        mDataBinding.tvConfirm.setOnClickListener {
            viewModel.setPassword(false, UserManager.user.user_name, mDataBinding.etCode.text.toString().trim(),
                mDataBinding.etPassword.text.toString().trim(), mDataBinding.etPassword2.text.toString().trim())
        }
    }

    /** Shows the seconds left on the send button for a minute; the timer is cleared at the end. */
    fun countDown(view: android.widget.TextView): CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            view.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            view.text = "重新发送"
            timer = null
        }
    }.start()

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
