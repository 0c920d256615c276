/*
 * Shows a paged list of integral log entries in a RecyclerView wrapped by a SmartRefreshLayout.
 * initData requests page 1 and installs a listener: pull-to-refresh resets page to 1, and
 * load-more asks for the page after it. Both call get_user_integral_log_list on JiFenLogViewModel.
 * Results come back through moneyLogLists, which advances page for a load-more's rows, and where
 * the shared page field decides whether they replace or
 * extend the adapter's data.
 */
package com.jallabex.guaimeng.module_my.log.jifen

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.log.adapter.JiFenLogAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class JiFenLogActivity : BaseActivity<JiFenLogViewModel>() {
    private var cashHisAdapter: JiFenLogAdapter? = null
    /**
     * One-based page of the latest rows, reset before a refresh and raised when a load-more's rows
     * arrive; the moneyLogLists observer reads it to choose between replacing and appending.
     */
    var page = 1
    private var loadingMore = false
    override fun startObserve() {
        viewModel.moneyLogLists.observe(this){
            if (loadingMore) page++
            // Only an empty first page shows the no-data view; an empty later page just appends
            // nothing.
            if (page == 1 && it.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
            } else if (it.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.GONE
            }
            // Page 1 replaces the list and ends a refresh. For example, if load-more has moved
            // page to 3 and the user pulls, page returns to 1 and the next result replaces
            // everything.
            if (page == 1) {
                cashHisAdapter?.setNewData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            } else {
                cashHisAdapter?.addData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
            }
        }

        // Ends both indicators on every finally_2 emission, whether or not moneyLogLists has
        // received a list.
        viewModel.finally_2.observe(this){
            findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
        }
    }

    override fun initView() {
    }

    override fun initData() {
        cashHisAdapter = JiFenLogAdapter()
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager =LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter=cashHisAdapter
        viewModel.get_user_integral_log_list(page.toString())


        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.get_user_integral_log_list(page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.get_user_integral_log_list((page + 1).toString())
            }
        })
    }

    override fun initEvent() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_log_jifen
    }

}
