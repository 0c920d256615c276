/*
 * Shows the about screen. initData writes the installed version name after a V prefix. initEvent
 * makes two rows open the user agreement and the privacy policy in X5WebViewActivity, each with
 * its own page id and title.
 */
package com.jallabex.guaimeng.module_my.set

import android.widget.RelativeLayout
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityAboutBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.ui.X5WebViewActivity

class AboutActivity : BaseDataBindingActivity<BaseViewModel,ActivityAboutBinding>() {
    override fun getLayoutId(): Int =R.layout.activity_about
    override fun initData() {
        mDataBinding.tvVersion.text = "V "+getVersionCode()
    }
    override fun initView() {
    }

    override fun initEvent() {
        findViewById<RelativeLayout>(R.id.v_set_about1).setOnClickListener {
            X5WebViewActivity.forward(this ,"http://app.example//index/index/page_show?id=6","用户协议")
        }
        findViewById<RelativeLayout>(R.id.v_set_about2).setOnClickListener {
            X5WebViewActivity.forward(this ,"http://app.example//index/index/page_show?id=4","隐私协议")
        }
    }

    override fun startObserve() {

    }
    /**
     * Despite its name it returns versionName from the package info, for example 1.2.0, not the
     * numeric version code.
     */
    private fun getVersionCode(): String? {
        return packageManager.getPackageInfo(packageName, 0).versionName//获取版本号
    }

}
