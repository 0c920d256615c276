/*
 * Profile card for another user, with a follow toggle, a report button and an avatar that opens
 * that user's homepage. userData sets the avatar and the follow label, and the followData and
 * cancelFollowData results switch the label afterwards. The label text is the follow state: the
 * click handler reads it to decide which request to send. When the launching intent carries a
 * non-empty "rid" extra, both the back button and the hardware Back key call backToRoom instead of
 * simply finishing.
 */
package com.jallabex.guaimeng

import android.text.TextUtils
import android.view.KeyEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jallabex.guaimeng.module_my.homepage.UserHomePageViewModel
import com.jallabex.guaimeng.module_my.model.UserHomePageBean
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.databinding.ActivityMessageBinding

class MessageActivity :
    BaseDataBindingActivity<UserHomePageViewModel, ActivityMessageBinding>() {
    override fun startObserve() {
        viewModel.userData.observe(this) { it: UserHomePageBean ->
            Glide.with(this).load(it.head_pic).into(mDataBinding.cvHead)
            // A value of "2" shows the followed label. Any other value shows the follow prompt.
            if (it.is_follow() == "2") {
                mDataBinding.tvGuanzhu.setText("已关注")
            } else {
                mDataBinding.tvGuanzhu.setText("关注")
            }
        }
        viewModel.cancelFollowData.observe(this) {
            mDataBinding.tvGuanzhu.setText("关注")
        }
        viewModel.followData.observe(this) {
            mDataBinding.tvGuanzhu.setText("已关注")
        }
    }
    override fun initEvent() {
        mDataBinding.cvHead.setOnClickListener {
            // Navigation errors are printed, not rethrown. If userData has no value yet, the uid
            // extra is passed as null.
            try {
                ARouter.getInstance().build("/my/homepage")
                    .withString("from_id", viewModel.userData.value?.uid).navigation()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mDataBinding.tvJubao.setOnClickListener {
            try {
                ARouter.getInstance().build("/lib/jubao").withString("uid", viewModel.userData.value?.uid).navigation()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mDataBinding.tvGuanzhu.setOnClickListener {
            // This compares the displayed label, so the text here must match the strings set by
            // the observers above.
            val user = viewModel.userData.value ?: return@setOnClickListener
            if (mDataBinding.tvGuanzhu.text == "已关注") {
                viewModel.cancelFollowData(user.uid)
            } else {
                viewModel.followData(user.uid)
            }
        }

        mDataBinding.ivBaseBack2.setOnClickListener {
            if (!TextUtils.isEmpty(intent.getStringExtra("rid"))) {
                backToRoom()
            } else {
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of Back is intercepted. Without a "rid" extra, the default handling
        // runs and the screen finishes normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(intent.getStringExtra("rid"))) {
                backToRoom()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

}
