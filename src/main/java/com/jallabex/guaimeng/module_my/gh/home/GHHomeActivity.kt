/*
 * One guild's home, opened with the guild's id as the "ghID" extra. It loads the guild's info and
 * the user's place in that guild through GHHomeViewModel, and shows the header and the members'
 * contribution list for this month (GHUserSubFragment). By the user's place it offers joining (a
 * user in no guild, through GuildAgreementDialog), quitting (a member who is not the chairman), or
 * the chairman's and managers' entries: settings, members, guild rooms and turnover. After a join
 * or a quit the user's place is asked again, and the refreshed info updates the header.
 */
package com.jallabex.guaimeng.module_my.gh.home

import android.content.Intent
import android.view.View
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityGhHomeBinding
import com.jallabex.guaimeng.module_home.model.GuildIdentity
import com.jallabex.guaimeng.module_my.gh.home.sub2.GHUserSubFragment
import com.jallabex.guaimeng.module_my.gh.president.GuildMemberActivity
import com.jallabex.guaimeng.module_my.gh.president.GuildRoomActivity
import com.jallabex.guaimeng.module_my.gh.set.GuildSetActivity
import com.jallabex.guaimeng.module_my.gh.turnover.TurnoverActivity
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.GlideUtil

class GHHomeActivity : BaseDataBindingActivity<GHHomeViewModel, ActivityGhHomeBinding>() {

    private var ghID = ""

    /**
     * "1" once user_is_deacon says the user is this guild's chairman; handed on as the is_deacon
     * extra of the screens that take it.
     */
    private var isDeacon = ""

    override fun getLayoutId(): Int = R.layout.activity_gh_home

    override fun initView() {
        ghID = intent.getStringExtra("ghID").toString()
        intent.getStringExtra("ghName")?.let { mDataBinding.tvTitle.text = it }
        // Time "4" is this month in the guild's money-log periods.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_rank, GHUserSubFragment.getInstance("4", ghID))
            .commitNow()
    }

    override fun onStart() {
        super.onStart()
        // The contribution list shares its layout with the managers screen; its add button is
        // not for this page.
        findViewById<View>(R.id.tv_add_manager)?.visibility = View.GONE
    }

    override fun initData() {
        viewModel.get_guild_info(ghID)
        viewModel.get_user_guild_info(ghID)
        viewModel.user_is_deacon(ghID)
    }

    override fun startObserve() {
        viewModel.guildInfo.observe(this) {
            val info = it.guild_info
            GlideUtil.loadImglogo(this, info.cover, mDataBinding.cover)
            mDataBinding.tvTitle.text = info.guild_name
            mDataBinding.tvName.text = info.guild_name
            mDataBinding.tvId.text = "ID：${info.guild_id}"
            mDataBinding.tvChairman.text = "族长：${info.nick_name}"
            mDataBinding.tvNum.text = "成员 ${info.num}"
            mDataBinding.tvTotal.text = "流水 ${info.total_amount}"
            mDataBinding.tvDesc.text = info.desc
        }
        viewModel.guildIdentity.observe(this) { showPlace(it) }
        viewModel.ghSet.observe(this) { isDeacon = it.is_deacon.toString() }
        // Only a successful join or quit sets this, so the user's place is asked again.
        viewModel.ghListBean.observe(this) { viewModel.get_user_guild_info(ghID) }
    }

    /**
     * A member of this guild who chairs or manages it gets the entries; any other member gets
     * the quit button; a user in no guild gets the join button.
     */
    private fun showPlace(identity: GuildIdentity) {
        val member = identity.guild_id == ghID
        val inNoGuild = identity.guild_id.isEmpty() || identity.guild_id == "0"
        val manages = member && (identity.is_deacon() == 1 || identity.is_guild_admin() == 1)
        mDataBinding.llManage.visibility = if (manages) View.VISIBLE else View.GONE
        mDataBinding.tvQuit.visibility = if (member && identity.is_deacon() != 1) View.VISIBLE else View.GONE
        mDataBinding.tvJoin.visibility = if (inNoGuild) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        mDataBinding.tvJoin.setOnClickListener {
            val dialog = GuildAgreementDialog(this)
            dialog.binding.btnOk.setOnClickListener {
                viewModel.join_guild(ghID)
                dialog.dismiss()
            }
            dialog.show()
        }
        mDataBinding.tvQuit.setOnClickListener { viewModel.quit_guild(ghID) }
        mDataBinding.tvSet.setOnClickListener { open(GuildSetActivity::class.java) }
        mDataBinding.tvMember.setOnClickListener { open(GuildMemberActivity::class.java) }
        mDataBinding.tvRoom.setOnClickListener { open(GuildRoomActivity::class.java) }
        mDataBinding.tvTurnover.setOnClickListener { open(TurnoverActivity::class.java) }
    }

    private fun open(screen: Class<*>) {
        val intent = Intent(this, screen)
        intent.putExtra("gid", ghID)
        intent.putExtra("is_deacon", isDeacon)
        startActivity(intent)
    }
}
