/*
 * Shows whether teen mode is on for the current user and opens TeenModeChangeActivity to switch
 * it. initData loads user info, and the observer sets the button and status labels from
 * is_teenager. The click handler reads those labels back, so the observer must have run before a
 * click sends the right type.
 */
package com.jallabex.guaimeng.module_home.teen

import android.content.Intent

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityTeenModeBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.showToast
import com.jallabex.guaimeng.module_home.teen.TeenModeViewModel

class TeenModeActivity : BaseDataBindingActivity<TeenModeViewModel, ActivityTeenModeBinding>() {

    override fun startObserve() {
        viewModel.userInfoData.observe(this, Observer {
            if (it.is_teenager == 1) {
                mDataBinding.tvOpen.text = "关闭青少年模式"
                mDataBinding.tvTeenType.text = "青少年模式已开启"
            } else {
                mDataBinding.tvOpen.text = "开启青少年模式"
                mDataBinding.tvTeenType.text = "青少年模式已关闭"
            }

        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_teen_mode
    }

    override fun initView() {

    }

    override fun initData() {
        viewModel.loadUserInfo()
    }

    override fun initEvent() {
        mDataBinding.tvAgreement.setOnClickListener {
            X5WebViewActivity.forward(this,"http://app.example//index/index/page_show?id=15",
                "夜伴派对儿童个人信息保护规则")
        }
        mDataBinding.tvOpen.setOnClickListener {
            // If user info has not loaded yet, value is null, the comparison is false, and this
            // check passes.
            if (viewModel.userInfoData.value?.is_real == "2") {
                showToast("未实名认证不能开启青少年模式")
                return@setOnClickListener
            }
            if (!mDataBinding.checkbox.isChecked) {
                showToast("请同意儿童个人信息保护规则")
                return@setOnClickListener
            }
            val intent = Intent(this, TeenModeChangeActivity::class.java)
            // The mode is read from the status label set in startObserve. The closed-state label
            // sends type "1", and any other text sends "3".
            if (mDataBinding.tvTeenType.text.toString()=="青少年模式已关闭") {
                intent.putExtra("type", "1")
            } else {
                intent.putExtra("type", "3")
            }
            ActivityUtils.startActivity(intent)
        }
    }
}
