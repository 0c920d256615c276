/*
 * Shows tixian_log records in a paged RecyclerView inside a SmartRefreshLayout, reusing
 * JiFenLogViewModel. initData requests page 1; refresh resets page to 1 and load-more asks for the
 * next page, and both request tixian_log again; page rises when a load-more's rows arrive. The
 * observers for zengSongData, tiXianData and duiHuanData each put their own adapter on the single
 * RecyclerView before filling it, so the list that arrived last is the one shown.
 */
package com.jallabex.guaimeng.module_my.log.jifen

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.log.adapter.DuiHuanLogAdapter
import com.jallabex.guaimeng.module_my.log.adapter.TiXianLogAdapter
import com.jallabex.guaimeng.module_my.log.adapter.ZengSongAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/my/tixian_log")
class MoneyDetailActivity : BaseActivity<JiFenLogViewModel>() {
    /**
     * One-based page of the latest tixian_log rows; refresh resets it before its request, and the
     * tiXianData observer raises it when a load-more's rows arrive and then reads it.
     */
    var page = 1
    private var loadingMore = false
    /**
     * Each adapter is created once and kept, so swapping the RecyclerView between them does not
     * discard their data.
     */
    var adapter1 = ZengSongAdapter()
    var adapter2 = TiXianLogAdapter()
    var adapter3 = DuiHuanLogAdapter()

    override fun startObserve() {
        viewModel.zengSongData.observe(this) {
            findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter1
            // No page check here, so every emission replaces the whole list.
            adapter1.setNewData(it)
        }

        viewModel.tiXianData.observe(this) {
            findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter2
            if (loadingMore) page++
            // Page 1 replaces the list and later pages append. For example, after two load-mores
            // page is 3, so the third batch goes after the first two.
            if (page == 1) {
                adapter2.setNewData(it)
            } else {
                adapter2.addData(it)
            }
        }

        viewModel.duiHuanData.observe(this) {
            findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter3
            adapter3.setNewData(it)
        }

        // The tiXianData observer never ends the indicators itself; this observer ends both
        // whenever finally_2 emits.
        viewModel.finally_2.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
        }
    }

    override fun initView() {
        ArrayList<String>()
        findViewById<TextView>(R.id.tv_main_title).text ="提现记录"
    }

    override fun initData() {
        viewModel.tixian_log(page.toString())
        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.tixian_log(page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.tixian_log((page + 1).toString())
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_money_detail
    }

    override fun initEvent() {
    }


}
