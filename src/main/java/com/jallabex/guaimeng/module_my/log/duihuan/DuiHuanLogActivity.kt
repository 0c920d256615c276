/*
 * Shows a paged, pull-to-refresh list of exchange log entries in a fragment. initData sets up the
 * adapter, requests page 1 and registers refresh and load-more handlers, while startObserve
 * handles each page that arrives. The page field is shared between them: refresh resets it
 * before calling loadData, load-more asks for the next page, and the observer advances it for a
 * load-more's rows and reads it to choose between replacing and appending.
 */
package com.jallabex.guaimeng.module_my.log.duihuan

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.log.adapter.DuiHuanLogAdapter
import com.jallabex.lib_base.base.BaseViewModelFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class DuiHuanLogActivity : BaseViewModelFragment<DuiHuanLogViewModel>() {
    private var cashHisAdapter: DuiHuanLogAdapter? = null
    /**
     * The last page whose rows arrived, starting at 1, is sent to the view model as a string
     * (load-more sends the one after it).
     */
    var page = 1
    private var loadingMore = false

    override fun startObserve() {
        viewModel.duiHuanData.observe(this, Observer {
            if (loadingMore) page++
            // On a first page with no entries, the ll_nodata placeholder is shown.
            if (page == 1) {
                if (it.isEmpty().and(page == 1)) {
                    //空白页
                    requireView().findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.GONE
                }
            }
            // Page 1 replaces the adapter contents and ends the refresh animation, while later
            // pages are appended and end the load-more animation.
            if (page == 1) {
                cashHisAdapter?.setNewData(it)
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            } else {
                cashHisAdapter?.addData(it)
                requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
            }

        })
        // Whenever finally_2 emits, both the refresh and load-more indicators are ended, whichever
        // request was running.
        viewModel.finally_2.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
        })
    }

    override fun initEvent() {
    }

    override fun initView() {
    }


    override fun initData() {
        cashHisAdapter = DuiHuanLogAdapter()

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = cashHisAdapter

        viewModel.loadData(page.toString());

        requireView().findViewById<SmartRefreshLayout>(R.id.smart)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The next page is requested and page is incremented when it arrives, so the
                    // observer sees a page above 1 and appends.
                    loadingMore = true
                    viewModel.loadData((page + 1).toString())
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting the page to 1 makes the observer replace the list instead of
                    // appending to it.
                    loadingMore = false
                    page = 1
                    viewModel.loadData(page.toString())
                }

            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_log_duihuan
    }
}
