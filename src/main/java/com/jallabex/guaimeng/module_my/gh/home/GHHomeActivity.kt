/*
 * A guild's home (extra "ghID", title from "ghName"): its cover, name and introduction from
 * get_guild_info, with buttons to join or quit it.
 */
package com.jallabex.guaimeng.module_my.gh.home

import android.widget.ImageView
import android.widget.TextView
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.base.BaseActivity

class GHHomeActivity : BaseActivity<GHHomeViewModel>() {
    private val ghID get() = intent.getStringExtra("ghID").orEmpty()

    override fun getLayoutId(): Int = R.layout.activity_gh_home

    override fun initView() {
        findViewById<TextView>(R.id.tv_gh_name).text = intent.getStringExtra("ghName").orEmpty()
    }

    override fun initData() {
        viewModel.get_guild_info(ghID)
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_join).setOnClickListener { viewModel.join_guild(ghID) }
        findViewById<TextView>(R.id.tv_quit).setOnClickListener { viewModel.quit_guild(ghID) }
    }

    override fun startObserve() {
        viewModel.guildInfo.observe(this) {
            findViewById<TextView>(R.id.tv_gh_name).text = it.guild_info.guild_name
            findViewById<TextView>(R.id.tv_gh_desc).text = it.guild_info.desc
            loadImage(findViewById<ImageView>(R.id.iv_gh_cover), it.guild_info.cover, 0)
        }
    }
}
