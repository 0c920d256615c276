/*
 * 支付密码: sets the six-digit payment password (used by exchanges) for the account's bound
 * phone after an SMS code (modify_trade_password). Opened from SetActivity.
 */
package com.jallabex.guaimeng.module_my.payps

import android.os.CountDownTimer
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityPayPsBinding
import com.jallabex.guaimeng.module_my.pass.PassViewModel
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager

/**
 * Reuses PassViewModel, the same view model as the login-password screen. The flag passed at 674
 * decides which rules and request apply.
 */
class PayPsActivity : BaseDataBindingActivity<PassViewModel, ActivityPayPsBinding>() {
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_pay_ps

    override fun initView() {
        mDataBinding.tvPhone.text = UserManager.user.user_name
    }

    override fun initData() {
    }

    override fun startObserve() {
        viewModel.codeSent.observe(this) {
            // Each code-sent event starts a new 60-second timer. onTick shows whole seconds
            // rounded down, so 59,400 ms left reads "59s".
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mDataBinding.tvSendCode.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    mDataBinding.tvSendCode.text = "重新发送"
                    // Setting timer back to null is what lets the send button's null check at 671
                    // allow another request.
                    timer = null
                }
            }.start()
        }
        viewModel.done.observe(this) { finish() }
    }

    override fun initEvent() {
        mDataBinding.tvSendCode.setOnClickListener {
            // While a countdown runs, timer is non-null and taps on send are ignored.
            if (timer == null) viewModel.sendCode(UserManager.user.user_name)
        }
        mDataBinding.tvConfirm.setOnClickListener {
            // true selects the six-digit rule and modify_trade_password instead of the
            // login-password reset.
            viewModel.setPassword(true, UserManager.user.user_name, mDataBinding.etCode.text.toString().trim(),
                mDataBinding.etPassword.text.toString().trim(), mDataBinding.etPassword2.text.toString().trim())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its callbacks stop writing to the views of a destroyed screen.
        timer?.cancel()
    }
}
