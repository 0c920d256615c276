/*
 * Shows a paged, pull-to-refresh list of follow or fan records for one list type, with follow and
 * unfollow buttons on each row. The type from getInstance's arguments and a 1-based page go to the
 * view model's loadData. Results return through listData, which replaces the rows on page 1 and
 * appends on later pages. Successful follow or unfollow resets to page 1 and reloads. finally_2
 * stops the refresh and load-more spinners. Listeners are attached through friendAdapter?., so
 * they are set only if initData has already built the adapter.
 */
package com.jallabex.lib_base.ui.followfans

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.lib_base.R
import com.jallabex.lib_base.base.BaseViewModelFragment
import com.jallabex.lib_base.model.FollowFansBean
import com.jallabex.lib_base.ui.followfans.adapter.FollowFansAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FollowFansFragment : BaseViewModelFragment<FollowFansViewModel>() {
    /**
     * Handed to FollowFansAdapter at creation; later updates go through the adapter's data
     * property.
     */
    private val mDataList: MutableList<FollowFansBean> = ArrayList()
    private var friendAdapter: FollowFansAdapter?= null
    private var type: String="1"
    /**
     * Current page: reset to 1 on refresh and after follow changes, advanced when a load more's
     * rows arrive. The listData observer reads it to choose between replacing and appending.
     */
    private var page : Int =1
    private var loadingMore = false

    companion object {
        fun getInstance(type: String): FollowFansFragment {
            val fragment = FollowFansFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_fans
    }

    override fun initData() {
        // Falls back to "1" when the argument is missing, matching the field's default.
        type = requireArguments().getString("type", "1")
        friendAdapter = FollowFansAdapter(mDataList)
        view?.findViewById<RecyclerView>(R.id.recyclerview)!!.layoutManager= LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(R.id.recyclerview)!!.adapter=friendAdapter
        getViewModel().loadData(type, page)
    }

    override fun initView() {

    }

    override fun initEvent() {
        view?.findViewById<SmartRefreshLayout>(R.id.smart)!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page is requested and advanced when it arrives, so the observer sees
                // page > 1 and appends.
                loadingMore = true
                getViewModel().loadData(type, page + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page=1
                getViewModel().loadData(type, page)
            }

        })
        // Both buttons pick the target the same way: fuid when it is non-empty, else uid. Example:
        // fuid "" with uid "42" targets "42"; fuid "7" targets "7". The local type is a Boolean
        // that shadows the type field.
        friendAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_no_ok){//取消
                if (friendAdapter != null) {
                    val type = friendAdapter!!.data[position].fuid.isEmpty()
                    val uid = if (type)friendAdapter!!.data[position].uid else friendAdapter!!.data[position].fuid
                    getViewModel().cancelFollowData(uid)
                }
            }else if (view.id == R.id.btn_ok){//关注
                if (friendAdapter != null) {
                    val type = friendAdapter!!.data[position].fuid.isEmpty()
                    val uid = if (type)friendAdapter!!.data[position].uid else friendAdapter!!.data[position].fuid
                    getViewModel().followData(uid)
                }
            }
        }
        // Row taps open the ARouter route /my/homepage with the row's uid as from_id, whatever
        // fuid holds.
        friendAdapter?.setOnItemClickListener { adapter, view, position ->
            if (friendAdapter !=null){
                ARouter.getInstance()
                    .build("/my/homepage")
                    .withString("from_id", friendAdapter!!.data[position].uid)
                    .navigation()
            }
        }
    }

    override fun startObserve() {
        getViewModel().listData.observe(requireActivity()) {
            if (loadingMore) page++
            // The empty-state panel shows only when page 1 comes back empty. An empty later page
            // hides it and keeps the existing rows.
            if (page == 1 && it.isEmpty()) {
                view?.findViewById<LinearLayout>(R.id.ll_nodata)!!.visibility = View.VISIBLE
            } else {
                view?.findViewById<LinearLayout>(R.id.ll_nodata)!!.visibility = View.GONE
            }
            if (friendAdapter != null) {
                // Example: page 1 yields 20 rows, then page 2 yields 5, so the list holds 25. A
                // refresh back to page 1 clears it first.
                if (page == 1) {
                    friendAdapter!!.data.clear()
                }
                friendAdapter!!.data.addAll(it)
                friendAdapter!!.notifyDataSetChanged()
            }
        }
        // Fires after each request, so both spinners are stopped whichever one was running. The
        // null check skips this once the fragment's view is gone.
        getViewModel().finally_2.observe(requireActivity(), Observer {
            if (view?.findViewById<SmartRefreshLayout>(R.id.smart)!=null){
                view?.findViewById<SmartRefreshLayout>(R.id.smart)?.finishLoadMore()
                view?.findViewById<SmartRefreshLayout>(R.id.smart)?.finishRefresh()
            }
        })
        // Follow and unfollow results are handled alike: the list reloads from page 1, so the
        // changed row is shown fresh from loadData.
        getViewModel().cancelFollowData.observe(requireActivity(), Observer {
            loadingMore = false
            page=1
            getViewModel().loadData(type, page)
        })
        getViewModel().followData.observe(requireActivity(), Observer {
            loadingMore = false
            page=1
            getViewModel().loadData(type, page)
        })
    }

}
