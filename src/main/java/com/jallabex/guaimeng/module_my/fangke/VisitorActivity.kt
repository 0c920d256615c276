/*
 * Shows a paged, pull-to-refresh list of visitors and opens a visitor's homepage on tap. initData
 * sets up the list and requests page 1. Refresh resets the shared page counter and load-more asks
 * for the page after it. The visitorList observer advances the counter for a load-more's results
 * and reads it when results arrive to choose between replacing and appending, and the finally_2
 * observer stops both indicators.
 */
package com.jallabex.guaimeng.module_my.fangke

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityVisitorBinding
import com.jallabex.guaimeng.module_home.model.VisitorBean
import com.jallabex.guaimeng.module_my.adapter.VisitorAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class VisitorActivity : BaseDataBindingActivity<VisitorViewModel, ActivityVisitorBinding>() {

    lateinit var visitorAdapter: VisitorAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor
    }

    override fun initView() {

    }

    /**
     * Current page; refresh resets it to 1, and load-more increments it once the requested page
     * arrives, so after two load-mores it is 3.
     */
    var page = 1;
    private var loadingMore = false

    override fun startObserve() {

        viewModel.visitorList.observe(this, {
            if (loadingMore) page++
            // Page 1 replaces everything, so a refresh drops earlier pages; any later page is
            // appended.
            if (page == 1) {
                visitorAdapter.setNewData(it)
            } else {
                visitorAdapter.addData(it)
            }
        })

        // Both indicators are stopped whatever gesture started the request, so one observer covers
        // refresh and load-more.
        viewModel.finally_2.observe(this, {
            mDataBinding.smart.finishRefresh()
            mDataBinding.smart.finishLoadMore()
        })


    }

    override fun initData() {
        mDataBinding.rvContainer.layoutManager = LinearLayoutManager(this)
        visitorAdapter = VisitorAdapter()
        mDataBinding.rvContainer.adapter = visitorAdapter
        visitorAdapter.setEmptyView(R.layout.base_empty_view, mDataBinding.rvContainer)

        viewModel.get_user_visitor_list(page.toString())
    }


    override fun initEvent() {

        // Passes the tapped visitor's uid as the "from_id" string to the "/my/homepage" route.
        visitorAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/my/homepage")
                .withString("from_id", (adapter.data[position] as VisitorBean).uid.toString())
                .navigation()

        }


        mDataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.get_user_visitor_list(page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.get_user_visitor_list((page + 1).toString())
            }

        })
    }
}
