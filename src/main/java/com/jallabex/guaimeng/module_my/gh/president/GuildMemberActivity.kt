/*
 * Lists the members of the guild named by the "gid" intent extra, with pull-to-refresh, load-more,
 * keyword search and a per-row removal button. Every path calls get_guild_user_list with gid, the
 * current page (the next one for load-more), a flag and a keyword. The guildUserList observer
 * advances page for a load-more's rows, replaces rows on page 1 and appends on later pages,
 * finally_2 ends the indicators, and outSuccess reloads after a kick. Extras are read through
 * string templates, so a missing extra becomes the text "null".
 */
package com.jallabex.guaimeng.module_my.gh.president

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityGuildMemberBinding
import com.jallabex.guaimeng.module_my.gh.adapter.GuildMemberAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GuildMemberActivity :
    BaseDataBindingActivity<GuildMemberViewModel, ActivityGuildMemberBinding>() {

    private lateinit var guildMemberAdapter: GuildMemberAdapter
    /**
     * Page number of the rows shown; refresh and search reset it to 1, and load-more raises it
     * once the next page's rows arrive.
     */
    var page = 1
    private var loadingMore = false
    private var searchFlag = "0"
    private var searchKey = ""
    override fun initView() {

    }

    override fun initData() {
        mDataBinding.rvContainer.layoutManager = LinearLayoutManager(this)
        guildMemberAdapter = GuildMemberAdapter()
        mDataBinding.rvContainer.adapter = guildMemberAdapter
        guildMemberAdapter.setEmptyView(R.layout.base_empty_view, mDataBinding.rvContainer)

        // The first load requests page 1 with flag "0" and an empty keyword.
        if ("${intent.getStringExtra("is_deacon")}" == "1") {
            viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", page.toString(), "0", "")

        } else {
            viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", page.toString(), "0", "")

        }
    }

    override fun startObserve() {
        viewModel.finally_2.observe(this) {
            mDataBinding.smart.finishRefresh()
            mDataBinding.smart.finishLoadMore()
        }

        viewModel.guildUserList.observe(this) {
            if (loadingMore) page++
            // Any result hides the search bar again, including a search result.
            mDataBinding.llSearch.visibility = View.GONE
            // Page 1 replaces the list, so a refresh or a new search drops the old rows; load-more
            // on page 2 appends below them.
            if (page == 1) {
                guildMemberAdapter.setNewData(it)
            } else {
                guildMemberAdapter.addData(it)
            }
        }

        viewModel.outSuccess.observe(this) {
            // Refetches from page 1 with the current flag and keyword, so the observer above
            // replaces the rows.
            loadingMore = false
            page = 1
            viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", page.toString(), searchFlag, searchKey)
        }
    }

    override fun initEvent() {
        // Opens the member's homepage route, passing the row's uid as from_id.
        guildMemberAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/my/homepage").withString("from_id", "${guildMemberAdapter.data[position].uid}").navigation()
        }

        mDataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                searchFlag = "0"
                searchKey = ""
                if ("${intent.getStringExtra("is_deacon")}" == "1") {
                    viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", page.toString(), "0", "")
                } else {
                    viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", page.toString(), "0", "")
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                if ("${intent.getStringExtra("is_deacon")}" == "1") {
                    viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", (page + 1).toString(), searchFlag, searchKey)
                } else {
                    viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", (page + 1).toString(), searchFlag, searchKey)
                }
            }
        })

        // Only the btn_ok child acts: it asks to kick that row's uid out of the gid guild, and the
        // list reloads through outSuccess.
        guildMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.jallabex.yeban.R.id.btn_ok -> {
                    viewModel.kick_out_guild("${guildMemberAdapter.data[position].uid}", "${intent.getStringExtra("gid")}")
                }
            }
        }

        mDataBinding.ivSearch.setOnClickListener {
            mDataBinding.llSearch.visibility = View.VISIBLE
        }

        // Search runs on the send or done IME action, or on a hardware Enter key-down. It hides
        // the keyboard and restarts at page 1 with the typed text as the keyword.
        mDataBinding.etContent.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            {
                KeyboardUtils.hideSoftInput(this)
                loadingMore = false
                page = 1
                // The flag is "1" only for a search when is_deacon is "1"; otherwise it is "0".
                searchKey = mDataBinding.etContent.text.toString()
                if ("${intent.getStringExtra("is_deacon")}" == "1") {
                    searchFlag = "1"
                    viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", page.toString(), "1", mDataBinding.etContent.text.toString())
                } else {
                    searchFlag = "0"
                    viewModel.get_guild_user_list("${intent.getStringExtra("gid")}", page.toString(), "0", mDataBinding.etContent.text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_guild_member
}
