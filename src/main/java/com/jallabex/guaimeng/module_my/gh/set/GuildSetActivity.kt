/*
 * Guild settings menu: reads the guild id from the launching Intent once, then each row opens the
 * info, apply or manager screen with that same id as extra "gid". The manager row is shown only
 * when the caller passes is_deacon "1".
 */
package com.jallabex.guaimeng.module_my.gh.set

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityGuildSetBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.BaseViewModel

class GuildSetActivity : BaseDataBindingActivity<BaseViewModel, ActivityGuildSetBinding>() {
    /**
     * Set in initView and read by every click listener, so it must be filled before any row is
     * tapped.
     */
    var gid: String = ""
    override fun initView() {
        gid = intent.getStringExtra("gid").toString()
    }

    override fun initData() {
        val is_deacon = intent.getStringExtra("is_deacon")
        // Any other value, or a missing extra, leaves rlManager at its layout-defined visibility.
        if (is_deacon == "1") {//1是执事长
            mDataBinding.rlManager.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {
        mDataBinding.rlInfo.setOnClickListener {
            val intent = Intent(this, GuildInfoActivity::class.java)
            intent.putExtra("gid", gid)
            ActivityUtils.startActivity(intent)
        }
        mDataBinding.rlApply.setOnClickListener {
            val intent = Intent(this, GuildApplyActivity::class.java)
            intent.putExtra("gid", gid)
            ActivityUtils.startActivity(intent)
        }
        mDataBinding.rlManager.setOnClickListener {
            val intent = Intent(this, GuildManagerActivity::class.java)
            intent.putExtra("gid", gid)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun startObserve() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guild_set
    }
}
