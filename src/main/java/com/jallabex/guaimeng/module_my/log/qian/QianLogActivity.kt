/*
 * Shows a paged money log list in a RecyclerView with pull-to-refresh and load-more. initData
 * requests page 1 through QianLogViewModel, refresh resets page before its request and
 * load-more asks for the next page. startObserve advances page for a load-more's results and
 * reads it when results arrive: page 1 replaces the list,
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
    // The listener and the observer share this counter; refresh resets it before its request, and
    // the observer raises it when a load-more's rows arrive.
    var page = 1
    private var loadingMore = false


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
                loadingMore = false
                page = 1
                viewModel.get_user_money_log_list(page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, a second load-more asks for page 3, and the rows that arrive raise
                // page to 3 and are appended.
                loadingMore = true
                viewModel.get_user_money_log_list((page + 1).toString())
            }
        })
    }

    override fun initEvent() {
    }

    override fun startObserve() {

        viewModel.moneyLogLists.observe(this, Observer {
            // The check uses page as it stands when data arrives, after a load-more's rows
            // have raised it.
            if (loadingMore) page++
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
