/*
 * Displays the user's open_box_money. initData asks the base view model for the user's money, and
 * the observer writes each result into a text view.
 */
package com.jallabex.guaimeng.module_my.money.gutou

import android.widget.TextView

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentGutouBinding
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.BaseViewModel

class GuTouFragment : BaseDataBindingFragment<BaseViewModel, FragmentGutouBinding>() {
    override fun startObserve() {
        viewModel.baseMoney.observe(this) {
            // The !! throws if the fragment has no view when a value arrives.
            view?.findViewById<TextView>(R.id.tv_zuanshi1)!!.text = it.open_box_money.toString()
        }
    }

    override fun initData() {
        viewModel.get_user_money()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gutou
    }

    override fun initEvent() {

    }

    override fun initView() {

    }
}
