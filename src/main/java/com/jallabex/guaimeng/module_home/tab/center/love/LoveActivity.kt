/*
 * Binds the activity_love layout to a LoveViewModel through the base data-binding activity; all
 * its hooks are empty, so only the static layout shows.
 */
package com.jallabex.guaimeng.module_home.tab.center.love

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityLoveBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity

class LoveActivity : BaseDataBindingActivity<LoveViewModel, ActivityLoveBinding>() {
    override fun initEvent() {

    }

    override fun startObserve() {

    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_love
}
