/*
 * The /my/bindali screen: the form that binds the bank card withdrawals are paid to. The layout's
 * binding keeps the fields in BindAliViewModel; a sent code starts a 60 s countdown on send_code,
 * and a saved card closes the screen.
 */
package com.jallabex.guaimeng.module_my.money.bindali

import android.os.CountDownTimer

import com.alibaba.android.arouter.facade.annotation.Route
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityBindAlipayBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity

@Route(path = "/my/bindali")
class BindAliActivity : BaseDataBindingActivity<BindAliViewModel, ActivityBindAlipayBinding>() {
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_bind_alipay

    override fun initView() {
    }

    override fun initData() {
        mDataBinding.setVm(viewModel)
        viewModel.getMoneyData()
    }

    override fun initEvent() {
        mDataBinding.ivBaseBack.setOnClickListener { finish() }
    }

    override fun startObserve() {
        viewModel.sendCode.observe(this) {
            mDataBinding.sendCode.isEnabled = false
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mDataBinding.sendCode.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    mDataBinding.sendCode.text = "重新发送"
                    mDataBinding.sendCode.isEnabled = true
                }
            }.start()
        }
        viewModel.bindAliData.observe(this) { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
