/*
 * Account deletion screen: the confirm button calls delete_user only when the agreement checkbox
 * is ticked, and a link opens the deletion agreement in a web view. When LogoutViewModel sets
 * logOutSuccess, the observer clears the local session, opens the login route and closes the
 * settings screens.
 */
package com.jallabex.guaimeng.module_my.set

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityLogoutBinding
import com.jallabex.guaimeng.module_home.MainActivity
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.showToast
import org.greenrobot.eventbus.EventBus

class LogoutActivity :
    BaseDataBindingActivity<LogoutViewModel, ActivityLogoutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_logout
    override fun initView() {
    }

    override fun initData() {
    }

    override fun startObserve() {
        // Runs on any assignment to logOutSuccess, whatever the payload. MainActivity and
        // SetActivity are finished by class and then this screen, so pressing back from login does
        // not return to the deleted account's screens.
        viewModel.logOutSuccess.observe(this, Observer {
            viewModel.user_log_out()
            UserManager.layout()
            ARouter.getInstance().build("/login/mainA").navigation()
            // Posts the same event and code "102" that SetActivity posts on an ordinary logout.
            EventBus.getDefault().post(FirstEvent("指定发送", Const.LOGOUT))
            ActivityUtils.finishActivity(MainActivity::class.java)
            ActivityUtils.finishActivity(SetActivity::class.java)
            finish()
        })
    }


    override fun initEvent() {
        mDataBinding.btnConfirm.setOnClickListener {
            if (mDataBinding.checkbox.isChecked) {
                viewModel.delete_user()
            } else {
                showToast("请同意注销通知")
            }

        }
        mDataBinding.tvXieyi.setOnClickListener {
            X5WebViewActivity.forward(
                this,
                "http://host.example//index.php/index/index/page_show?id=16",
                "注销协议"
            )
        }
    }

}
