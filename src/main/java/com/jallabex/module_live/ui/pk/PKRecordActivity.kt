/*
 * Lists a room's PK history in a paged RecyclerView. initData loads page 1 for the "rid" extra,
 * pull-to-refresh reloads page 1, and load-more requests the next page. The page field is shared
 * by the request side and the observer, which advances it when a load-more's rows arrive, then
 * replaces the list on page 1 and appends otherwise.
 */
package com.jallabex.module_live.ui.pk

import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.ActivityPkrecordBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PKRecordActivity : BaseDataBindingActivity<PKViewModel, ActivityPkrecordBinding>() {

    private lateinit var pkRecordAdapter: PKRecordAdapter
    /**
     * Incremented when a load-more's rows arrive and reset to 1 on refresh; the observer reads it
     * when a result arrives.
     */
    var page = 1
    private var loadingMore = false
    override fun getLayoutId(): Int {
        return R.layout.activity_pkrecord
    }

    override fun initData() {
        mDataBinding.rvContainer.layoutManager = LinearLayoutManager(this)
        pkRecordAdapter = PKRecordAdapter()
        mDataBinding.rvContainer.adapter = pkRecordAdapter
        viewModel.get_room_pk_list(intent.getStringExtra("rid").toString(), page.toString())
    }

    override fun initView() {

    }

    override fun initEvent() {
        mDataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.get_room_pk_list(intent.getStringExtra("rid").toString(), page.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.get_room_pk_list(intent.getStringExtra("rid").toString(), (page + 1).toString())
            }
        })
    }

    override fun startObserve() {
        viewModel.pkRecord.observe(this) {
            if (loadingMore) page++
            if (page == 1) {
                pkRecordAdapter.setNewData(it)
            } else {
                pkRecordAdapter.addData(it)
            }
        }
        // Ends both the refresh and the load-more indicators, so whichever gesture started the
        // request is released.
        viewModel.finally_2.observe(this) {
            mDataBinding.smart.finishLoadMore()
            mDataBinding.smart.finishRefresh()
        }
    }
}
