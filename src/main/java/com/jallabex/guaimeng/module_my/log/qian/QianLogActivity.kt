/*
 * Shows a paged money log list in a RecyclerView with pull-to-refresh and load-more. initData
 * requests page 1 through QianLogViewModel, and the listener resets or advances page before each
 * new request. startObserve reads that same page when results arrive: page 1 replaces the list,
 * and later pages are appended.
 */
package com.jallabex.guaimeng.module_my.log.qian

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.log.adapter.QianLogAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_log_jifen.*

class QianLogActivity : BaseActivity<QianLogViewModel>() {


    private var cashHisAdapter: QianLogAdapter? = null
    // The listener and the observer share this counter, so it must change before each request.
    var page = 1


    override fun getLayoutId(): Int {
        return R.layout.activity_log_jifen

    }

    override fun initView() {
    }

    override fun initData() {
        cashHisAdapter = QianLogAdapter()
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = cashHisAdapter
        viewModel.get_user_money_log_list(page.toString())



        smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.get_user_money_log_list(page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, a second load-more raises page to 3, and the rows that arrive are
                // appended.
                page++
                viewModel.get_user_money_log_list(page.toString())
            }
        })
    }

    override fun initEvent() {
    }

    override fun startObserve() {

        viewModel.moneyLogLists.observe(this, Observer {
            // The check uses page as it stands when data arrives, not as it was when the request
            // was sent.
            if (page == 1) {
                if (it.size == 0) {
                    ll_nodata.visibility = View.VISIBLE
                } else {
                    ll_nodata.visibility = View.GONE
                }
                cashHisAdapter?.setNewData(it)
                smart.finishRefresh()

            } else {

                cashHisAdapter?.addData(it)
                smart.finishLoadMore()

            }
        })
        // Whenever finally_2 emits, both indicators are stopped, whichever request was running.
        viewModel.finally_2.observe(this, Observer {

            smart.finishRefresh()
            smart.finishLoadMore()
        })

    }


}
