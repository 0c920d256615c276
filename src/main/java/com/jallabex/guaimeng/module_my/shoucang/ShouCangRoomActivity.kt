/*
 * Shows a paged, pull-to-refresh list of favourited rooms and lets the user unfavourite a room or
 * enter it. Refresh sets page to 1 and load-more asks for the next page. The roomData observer
 * advances page when a load-more's items arrive, then replaces or appends items depending on page,
 * and stops the matching spinner. Unfavouriting stores the tapped index in position, and the
 * keepNoData observer later removes the row of the room whose request succeeded.
 */
package com.jallabex.guaimeng.module_my.shoucang

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.adapter.ShouCangRoomAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.util.ClickUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_shoucang_room.*

/**
 * 收藏的房间
 */
@Route(path = "/my/shoucang")
class ShouCangRoomActivity : BaseActivity<ShouCangViewModel>() {
    // Assigned in initData; lateinit throws if an observer or listener reads it before then.
    private lateinit var cashHisAdapter: ShouCangRoomAdapter
    // Index of the row whose unfavourite request was sent last; the keepNoData observer removes the
    // row of the room each result names.
    var position = 0
    // 1-based page of the rows shown: 1 means reload and replace, and each load-more whose rows
    // arrive raises it, so after two load-mores it is 3 and results are appended.
    var page = 1
    private var loadingMore = false
    override fun startObserve() {
        viewModel.roomData.observe(this) {
            if (loadingMore) page++
            if (page == 1) {
                cashHisAdapter.setNewData(it)
                smart.finishRefresh()
            } else {
                cashHisAdapter.addData(it)
                smart.finishLoadMore()
            }
        }
        // Ends both the refresh and the load-more indicators on each finally_2 emission, whichever
        // one is active.
        viewModel.finally_2.observe(this) {
            smart.finishRefresh()
            smart.finishLoadMore()
        }
        viewModel.keepNoData.observe(this) {
            val index = cashHisAdapter.data.indexOfFirst { row -> row.rid.toString() == it }
            if (index >= 0) cashHisAdapter.remove(index)
        }
    }

    override fun initView() {

    }

    override fun initEvent() {
        // The lambda's position shadows the field, so this.position is needed to store it.
        cashHisAdapter.setOnItemChildClickListener { adapter, view, position ->
            this.position = position
            viewModel.remove_mykeep(cashHisAdapter.data.get(position).rid.toString())
        }
        cashHisAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtil.canClick()) {
                viewModel.enterRoom(cashHisAdapter.data.get(position).rid.toString(), "", this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shoucang_room
    }

    override fun initData() {
        cashHisAdapter = ShouCangRoomAdapter()
        recyclerview.layoutManager = LinearLayoutManager(this@ShouCangRoomActivity)
        recyclerview.adapter = cashHisAdapter
        viewModel.loadData(page.toString())

        // Shown by the adapter whenever its data list is empty.
        cashHisAdapter.setEmptyView(R.layout.base_empty_view, recyclerview)
        smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.loadData(page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.loadData((page + 1).toString())
            }
        })
    }


}
