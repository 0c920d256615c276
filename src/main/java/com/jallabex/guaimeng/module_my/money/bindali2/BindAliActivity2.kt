/*
 * Screen that shows the user's saved withdrawal details. initData binds the view model to the
 * layout and then asks it to load the data.
 */
package com.jallabex.guaimeng.module_my.money.bindali2

import androidx.databinding.ViewDataBinding

import com.jallabex.guaimeng.R
import com.jallabex.lib_base.base.BaseDataBindingActivity

class BindAliActivity2 : BaseDataBindingActivity<BindAliViewModel2, ViewDataBinding>() {

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_alipay2
    }

    override fun startObserve() {
    }

    override fun initEvent() {
    }

    override fun initData() {
        // 8 is the generated binding variable id for the view model
        mDataBinding.setVariable(8, viewModel)
        // This runs after the variable is set, so the values it fills reach the bound layout.
        viewModel.getMoneyData()
    }
}
