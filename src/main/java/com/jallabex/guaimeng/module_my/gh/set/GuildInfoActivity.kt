/*
 * Loads one guild by the "gid" intent extra and shows its cover, name and uid from guild_info. The
 * user can then send a new introduction through update_guild, using the same gid.
 */
package com.jallabex.guaimeng.module_my.gh.set

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentGhHomeSubBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.showToast

class GuildInfoActivity : BaseDataBindingActivity<GuildInfoViewModel, FragmentGhHomeSubBinding>() {
    override fun startObserve() {
        viewModel.guildInfo.observe(this){
            GlideUtil.loadImglogo(this,it.guild_info.cover,mDataBinding.cover)
            mDataBinding.tvName.text = it.guild_info.guild_name
            mDataBinding.tvId.text = it.guild_info.uid.toString()
        }
    }

    override fun initData() {
        // If the extra is missing, toString() turns it into the string "null", and that string is
        // what gets sent.
        viewModel.get_guild_info(intent.getStringExtra("gid").toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gh_home_sub
    }

    override fun initEvent() {
        mDataBinding.buttOk.setOnClickListener {
            // Only a zero-length field is blocked, so text made only of spaces still goes through
            // to update_guild.
            if(mDataBinding.etContent.text.isEmpty()){
                showToast("请输入简介")
                return@setOnClickListener
            }
            viewModel.update_guild(intent.getStringExtra("gid").toString(),mDataBinding.etContent.text.toString())
        }
    }

    override fun initView() {

    }
}
