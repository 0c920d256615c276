/*
 * Shows a paged withdrawal log in a RecyclerView with pull-to-refresh and load-more, hosted as a
 * fragment. initData loads page 1 through TiXianLogViewModel.loadData. Refresh resets page to 1
 * before its request, and load-more requests the next page. When tiXianData emits, the observer
 * advances page for a load-more and checks it: page 1 replaces the list and may reveal ll_nodata,
 * and later pages are appended.
 */
package com.jallabex.guaimeng.module_my.log.tixian

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.log.adapter.TiXianLogAdapter
import com.jallabex.lib_base.base.BaseViewModelFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_log_tixian.*

class TiXianLogActivity : BaseViewModelFragment<TiXianLogViewModel>() {
    private var cashHisAdapter: TiXianLogAdapter? = null
    // Read by the observer at delivery time to choose between setNewData and addData.
    var page = 1
    private var loadingMore = false


    override fun getLayoutId(): Int {
        return R.layout.activity_log_tixian
    }

    override fun initView() {
    }

    override fun initData() {
        cashHisAdapter = TiXianLogAdapter()
        // A fragment is not a Context, so the host activity is passed instead.
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.adapter = cashHisAdapter
        viewModel.loadData(page.toString())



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

    override fun initEvent() {
    }

    override fun startObserve() {

        viewModel.tiXianData.observe(this, Observer {
            if (loadingMore) page++
            if (page == 1) {
                // An empty first page makes ll_nodata visible.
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
        // finally_2 stops both indicators, covering whichever one the last request started.
        viewModel.finally_2.observe(this, Observer {

            smart.finishRefresh()
            smart.finishLoadMore()
        })

    }


}
