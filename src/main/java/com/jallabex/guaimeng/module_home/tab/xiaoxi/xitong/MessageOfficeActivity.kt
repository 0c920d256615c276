/*
 * Shows a paged list of official messages with pull-to-refresh and load-more. initData builds the
 * adapter and requests page 1. Refresh resets page and reloads; load-more requests the next page,
 * and the observer advances page when its rows arrive. The observer either replaces the adapter
 * data for page 1 or appends later pages, reading page once it holds the number that arrived.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi.xitong

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.OfficeListAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_message_office.*

@Route(path = "/home/message3")
class MessageOfficeActivity : BaseActivity<MessageGFViewModel>() {
    private var officeListAdapter: OfficeListAdapter? = null
    // Last page shown: 1 means a fresh list, and higher values append.
    private var page = 1
    private var loadingMore = false

    override fun startObserve() {
        // Stops both the refresh and the load-more animations whenever finally_2 emits, whichever
        // one was running.
        viewModel.finally_2.observe(this, Observer {
            smart.finishRefresh()
            smart.finishLoadMore()
        })
        viewModel.offiMessageData.observe(this, Observer {
            // Ignores results that arrive before initData has created the adapter.
            if (officeListAdapter == null) return@Observer
            if (loadingMore) page++
            if (page == 1 && it.isEmpty()) {
                ll_nodata.visibility = View.VISIBLE
            } else {
                ll_nodata.visibility = View.GONE
            }
            if (page == 1) {
                officeListAdapter!!.setNewData(it)
            } else {
                officeListAdapter!!.data.addAll(it)
                officeListAdapter!!.notifyDataSetChanged()
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_message_office
    }

    override fun initView() {
    }

    override fun initData() {
        officeListAdapter = OfficeListAdapter()
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = officeListAdapter
        viewModel.loadData("1", page)
    }

    override fun initEvent() {
        smart.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.loadData("1", page + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.loadData("1", page)
            }

        })
    }


}
