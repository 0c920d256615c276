/*
 * Shows one of two settings panels, chosen by the "type" extra, and holds a switch for the
 * is_hide_enter_room flag. User info is loaded on start, and the observer draws the switch from
 * it. Each tap sends the opposite flag through SetViewModel, which reloads user info so the switch
 * redraws from the server's value.
 */
package com.jallabex.guaimeng.module_my.set

import android.view.View
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityGeneralBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity

class GeneralActivity : BaseDataBindingActivity<SetViewModel, ActivityGeneralBinding>() {
    override fun initView() {
    }

    override fun initData() {
        viewModel.loadUserInfo()
        // toString turns a missing extra into "null", so any value other than "1", including "2"
        // from SetActivity, shows the privacy panel.
        if (intent.getStringExtra("type").toString() == "1") {
            mDataBinding.rlNews.visibility = View.VISIBLE
            mDataBinding.toolbar.setMwName("消息设置")
        } else {
            mDataBinding.rlPrivacy.visibility = View.VISIBLE
            mDataBinding.toolbar.setMwName("隐私设置")
        }

    }

    override fun startObserve() {
        viewModel.userInfoData.observe(this) {
            if (it.is_hide_enter_room == 1) {
                mDataBinding.ivSwitch.setImageResource(R.drawable.set_switch_on)
            } else {
                mDataBinding.ivSwitch.setImageResource(R.drawable.set_switch_off)
            }
        }
    }

    override fun initEvent() {
        mDataBinding.ivSwitch.setOnClickListener {
            // Before user info arrives the value is null, so a tap then sends "1".
            if (viewModel.userInfoData.value?.is_hide_enter_room==1) {
                viewModel.set_user_is_hide_enter_room("2")
            }else{
                viewModel.set_user_is_hide_enter_room("1")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_general
    }

}
