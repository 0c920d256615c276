/*
 * The reset-password screen (nav destination forgotFragment, opened by LoginFragment's tv_forget).
 * The form is bound two-way to ForgotViewModel; send_code requests an SMS code and starts a
 * 60-second countdown, btn_ok resets the password and, once the server accepts it, goes back to
 * the login screen, where the new password logs in.
 */
package com.jallabex.guaimeng.module_login.ui.forgot

import android.os.CountDownTimer

import androidx.navigation.Navigation

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.LoginForgotFragmentBinding
import com.jallabex.lib_base.base.BaseDataBindingFragment

class ForgotFragment : BaseDataBindingFragment<ForgotViewModel, LoginForgotFragmentBinding>() {

    /** The running countdown, cancelled when the view is destroyed. */
    private var timer: CountDownTimer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        viewModel.sendCodeClick.postValue(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_forgot_fragment
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun startObserve() {
        mDataBinding.setVariable(6, viewModel)
        mDataBinding.executePendingBindings()
        viewModel.sendCode.observe(this) { showCode() }
        // A failed request reopens the send-code gate.
        viewModel.error_2.observe(this) { viewModel.sendCodeClick.postValue(true) }
        viewModel.forgetValue.observe(this) {
            Navigation.findNavController(mDataBinding.back).navigateUp()
        }
    }

    override fun initEvent() {
        mDataBinding.back.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        mDataBinding.btnOk.setOnClickListener {
            viewModel.forgetPwd()
        }
    }

    private fun showCode() {
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mDataBinding.sendCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                mDataBinding.sendCode.text = "重新发送"
                viewModel.sendCodeClick.postValue(true)
            }
        }.start()
    }
}
