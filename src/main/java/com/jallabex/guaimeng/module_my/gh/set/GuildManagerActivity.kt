/*
 * Shows a guild's members in one of two modes chosen by the "add_manager" extra: "1" lists guild
 * users who can be promoted, and any other value lists the current admins. initData sets the title
 * and starts the first load. startObserve pushes the view model's LiveData into the adapter and
 * stops the refresh and load-more spinners. initEvent wires the admin toggle button,
 * pull-to-refresh and the add button. After any admin change, the setGuildManager observer resets
 * page to 1 and reloads the list for the current mode, so the row just toggled shows its new
 * state.
 */
package com.jallabex.guaimeng.module_my.gh.set

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentGhSubBinding
import com.jallabex.guaimeng.module_my.gh.adapter.GuildManagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.HashMap

class GuildManagerActivity :
    BaseDataBindingActivity<GuildManagerViewModel, FragmentGhSubBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_gh_sub
    }

    lateinit var ghRoomListAdapter: GuildManagerAdapter

    /**
     * Guild id from the "gid" extra; toString() turns a missing extra into the text "null" rather
     * than a Kotlin null.
     */
    private var gid = ""
    /**
     * 1-based page number sent to get_guild_user_list; it is reset to 1 on refresh or after an
     * admin change, and raised by one when a load more's user rows arrive.
     */
    private var page = 1
    private var loadingMore = false


    override fun startObserve() {
        // Any emission stops both the refresh and the load-more indicators, whichever one is
        // currently running.
        viewModel.finally_2.observe(this, Observer {
            mDataBinding.srlView.finishRefresh()
            mDataBinding.srlView.finishLoadMore()
        })

        viewModel.ghListBean.observe(this, Observer {
            ghRoomListAdapter.setNewData(it)
        })
        viewModel.guildUserList.observe(this, Observer {
            if (loadingMore) page++
            // the first entry of the user list is not shown; later pages are appended
            if (page == 1) {
                ghRoomListAdapter.setNewData(it.subList(minOf(1, it.size),it.size))
            } else {
                ghRoomListAdapter.addData(it)
            }
        })
        viewModel.setGuildManager.observe(this, Observer {
            loadingMore = false
            page = 1
            // A missing extra becomes "null", which is not "1", so the reload falls back to the
            // admin list.
            if ("${intent.getStringExtra("add_manager")}"=="1") {
                viewModel.get_guild_user_list(gid, page.toString(), "1","")
            } else {
                viewModel.get_guild_admin_list(gid)
            }
        })
    }

    override fun initView() {
        mDataBinding.rvView.layoutManager = LinearLayoutManager(this)
        ghRoomListAdapter =
            GuildManagerAdapter("${intent.getStringExtra("add_manager")}")
        mDataBinding.rvView.adapter = ghRoomListAdapter
        ghRoomListAdapter.setEmptyView(R.layout.base_empty_view, mDataBinding.rvView)
        ghRoomListAdapter.setOnItemChildClickListener { adapter, view, position ->
                ARouter.getInstance().build("/my/homepage")
                    .withString(
                        "from_id",
                        ghRoomListAdapter.data[position].room_owner_uid.toString()
                    ).navigation()
        }

    }

    override fun initData() {
        gid=intent.getStringExtra("gid").toString()
        // Add mode hides the add button, because this screen is already the one that button opens.
        if ("${intent.getStringExtra("add_manager")}"=="1") {
            mDataBinding.tvTitle.text="添加管理员"
            mDataBinding.tvAddManager.visibility=View.GONE
            viewModel.get_guild_user_list(gid, page.toString(), "1","")
        } else {
            mDataBinding.tvTitle.text="家族管理员"
            viewModel.get_guild_admin_list(gid)
        }

    }

    override fun initEvent() {
        ghRoomListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.jallabex.yeban.R.id.btn_ok -> {
                    // The button's own label picks the action: "取消管理" sends "2" for the row's id,
                    // and any other label sends "1".
                    if ((view as TextView).text.toString()=="取消管理") {
                        viewModel.set_guild_admin(
                            ghRoomListAdapter.data[position].id.toString(),"2"
                        )
                    } else {
                        viewModel.set_guild_admin(
                            ghRoomListAdapter.data[position].id.toString(),"1"
                        )
                    }

                }
            }
        }
        mDataBinding.srlView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts from page 1; in admin mode the page is not sent at all.
                loadingMore = false
                page = 1
                if ("${intent.getStringExtra("add_manager")}"=="1") {
                    viewModel.get_guild_user_list(gid, page.toString(), "1","")
                } else {
                    viewModel.get_guild_admin_list(gid)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Only add mode sends the page, the next one; admin mode requests the full admin
                // list again whatever page holds.
                loadingMore = true
                if ("${intent.getStringExtra("add_manager")}"=="1") {
                    viewModel.get_guild_user_list(gid, (page + 1).toString(), "1","")
                } else {
                    viewModel.get_guild_admin_list(gid)
                }
            }

        })
        mDataBinding.tvAddManager.setOnClickListener {
            // Opens another instance of this screen in add mode for the same gid, passing both
            // extras that initData reads.
            startActivity(Intent(this,GuildManagerActivity::class.java).apply { putExtra("add_manager","1");putExtra("gid",gid) })
        }
    }

    fun getMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["time"] = "type"
        map["type"] = "1"
        map["guild_id"] = "ghID"
        return map
    }

}
