/*
 * Shows one user's paged gift records with pull-to-refresh and load-more. The listener sets page
 * and calls initData, which sends page and three intent extras to the view model. Each
 * giftLogSubData result either replaces or extends the list, and finally_2 stops both spinners.
 */
package com.jallabex.guaimeng.module_my.giftlog.sub

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.adapter.GiftLogSubAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/my/gift_log_sub")
class GiftLogSubActivity : BaseActivity<GiftLogSubViewModel>() {
    private var cashHisAdapter: GiftLogSubAdapter? = null
    /**
     * Page numbers start at 1. Refresh resets page to 1 and load-more requests the next page,
     * incrementing page once its rows arrive.
     */
    var page = 1
    private var loadingMore = false

    override fun getLayoutId(): Int = R.layout.activity_log_gift_sub
    override fun initEvent() {
    }


    override fun initView() {
        cashHisAdapter = GiftLogSubAdapter()
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = cashHisAdapter

        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                initData()
            }

        })


    }

    /**
     * All three extras are force-unwrapped, so the activity must be started with s_type, type and
     * uid or this throws NullPointerException. s_type is passed on as gift_from_type.
     */
    override fun initData() {
        viewModel.loadData(
            (if (loadingMore) page + 1 else page).toString(),
            intent.getStringExtra("s_type")!!,
            intent.getStringExtra("type")!!,
            intent.getStringExtra("uid")!!
        )

    }

    override fun startObserve() {
        viewModel.giftLogSubData.observe(this, {
            // The choice is made from loadingMore when the result arrives. Page 1 replaces the
            // whole list. A later page is appended: for example, after two load-mores page is 3
            // and the new rows go to the end.
            if (!loadingMore) {
                cashHisAdapter?.setNewData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            } else {
                page++
                cashHisAdapter?.addData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
            }
        })
        viewModel.finally_2.observe(this, {
            findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
        })
    }

}
