/*
 * Shows a guild's rooms in a paged pull-to-refresh list backed by GuildRoomViewModel. initData
 * reads the intent extras and requests page 1. Refresh resets page before its request and
 * load-more asks for the next page; the list observer advances page for a load-more's rows and
 * reads that same page value to decide whether to
 * replace the list or append to it. Tapping a row opens GuildRoomUserActivity for that room. The
 * apply button sends a request, and its result reloads the list from page 1.
 */
package com.jallabex.guaimeng.module_my.gh.president

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityGuildRoomBinding
import com.jallabex.guaimeng.module_my.gh.adapter.GuildRoomAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GuildRoomActivity : BaseDataBindingActivity<GuildRoomViewModel, ActivityGuildRoomBinding>() {
    /**
     * Current page number, shared by the listeners and the observer; refresh resets it before its
     * request, and the observer raises it when a load-more's rows arrive.
     */
    var page = 1
    private var loadingMore = false
    var gid: String = ""

    private var is_deacon = ""
    private lateinit var guildRoomAdapter: GuildRoomAdapter
    override fun getLayoutId(): Int = R.layout.activity_guild_room

    override fun initData() {
        // A missing extra becomes the text "null" through toString, not an empty string.
        is_deacon = intent.getStringExtra("is_deacon").toString()
        gid = intent.getStringExtra("gid").toString()
        mDataBinding.rvContainer.layoutManager = LinearLayoutManager(this)
        guildRoomAdapter = GuildRoomAdapter()
        mDataBinding.rvContainer.adapter = guildRoomAdapter
        guildRoomAdapter.setEmptyView(R.layout.base_empty_view, mDataBinding.rvContainer)
        viewModel.get_guild_room_list(intent.getStringExtra("gid").toString(), page.toString())
    }

    override fun initEvent() {
        mDataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.get_guild_room_list(intent.getStringExtra("gid").toString(), page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced when the next page arrives so that the observer sees a page above 1 and
                // appends; after page 1, for example, load-more fetches page 2 and adds it below
                // the existing rows.
                loadingMore = true
                viewModel.get_guild_room_list(intent.getStringExtra("gid").toString(), (page + 1).toString())
            }

        })
        guildRoomAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(this, GuildRoomUserActivity::class.java)
            intent.putExtra("is_deacon", is_deacon)
            // i indexes the adapter's current data, so the room id matches the tapped row.
            intent.putExtra("gr_id", guildRoomAdapter.data[i].id.toString())
            intent.putExtra("gid", gid)
            startActivity(intent)
        }
        guildRoomAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_apply_room -> {
                    viewModel.apply_guild_room(guildRoomAdapter.data[i].id.toString())
                }
            }
        }
    }

    override fun startObserve() {
        // Stops both the refresh and load-more animations, whichever of the two started the
        // request.
        viewModel.finally_2.observe(this) {
            mDataBinding.smart.finishRefresh()
            mDataBinding.smart.finishLoadMore()
        }
        // The first page replaces the list, later pages are appended
        viewModel.guildRoomList.observe(this) {
            if (loadingMore) page++
            if (page == 1) {
                guildRoomAdapter.setNewData(it)
            } else {
                guildRoomAdapter.addData(it)
            }
        }
        // Reload from the first page after applying for a room
        viewModel.applyRoom.observe(this) {
            loadingMore = false
            page = 1
            viewModel.get_guild_room_list(intent.getStringExtra("gid").toString(), page.toString())
        }
    }

    override fun initView() {

    }

}
