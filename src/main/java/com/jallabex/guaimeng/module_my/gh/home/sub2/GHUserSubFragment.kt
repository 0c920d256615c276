/*
 * Shows a paged, pull-to-refresh list of members of one guild, loaded through GHSubRoomViewModel2.
 * Arguments passed to getInstance set the guild id and a time filter, and initData sends the first
 * request. Refresh resets page and load-more asks for the next page. The list observer advances
 * page for a load-more's rows and reads it to decide between clearing and appending. Tapping an
 * item's cover opens that user's homepage.
 */
package com.jallabex.guaimeng.module_my.gh.home.sub2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentGhSubBinding
import com.jallabex.guaimeng.module_my.gh.adapter.GHUserListAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GHUserSubFragment : BaseDataBindingFragment<GHSubRoomViewModel2, FragmentGhSubBinding>() {

    companion object {
        /**
         * Both values are read back in initData; if a key is missing there, "1" is used instead.
         */
        fun getInstance(type: String,ghID:String):GHUserSubFragment{
            val ghSubFragment = GHUserSubFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("ghID", ghID)
            ghSubFragment.arguments = bundle
            return ghSubFragment
        }
    }
    lateinit var ghUserListAdapter:GHUserListAdapter
    private var ghID = "1"
    private var type = "1"
    private var page = 1
    private var loadingMore = false

    override fun initView() {
        mDataBinding.rvView.layoutManager = LinearLayoutManager(activity)
        ghUserListAdapter = GHUserListAdapter()
        mDataBinding.rvView.adapter = ghUserListAdapter
        ghUserListAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            when (view.id) {
                R.id.cover -> {
                    // The position i indexes the adapter's current data, so the uid comes from the
                    // row whose cover was tapped.
                    ARouter.getInstance().build("/my/homepage")
                        .withString("from_id", ghUserListAdapter.data.get(i).uid.toString())
                        .navigation()
                }
            }
        }
    }

    override fun initData() {
        ghID = requireArguments().getString("ghID", "1").toString()
        type = requireArguments().getString("type", "1").toString()
        // page is still 1 here, so the first response clears the adapter before adding rows.
        viewModel.get_guild_money_log_list2(getMap())
    }

    override fun initEvent() {
        mDataBinding.srlView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.get_guild_money_log_list2(getMap())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page is requested and page is raised when the response arrives, so the
                // observer sees a page above 1 and appends instead of clearing.
                loadingMore = true
                viewModel.get_guild_money_log_list2(getMap())
            }

        })
    }

    override fun startObserve() {
        viewModel.finally_2.observe(this, {
            mDataBinding.srlView.finishRefresh()
            mDataBinding.srlView.finishLoadMore()
        })

        viewModel.ghListBean.observe(this, {
            // page is read when the response arrives, after a load-more's response has raised it,
            // so it reflects the most recent refresh or load-more.
            if (loadingMore) page++
            if (page == 1)ghUserListAdapter.data.clear()
            ghUserListAdapter.addData(it)
        })
    }

    /**
     * The fragment's type argument is sent under "time", while "type" is always "2". For example,
     * page 3, type "1" and ghID "5" give page=3, time=1, type=2, guild_id=5.
     */
    fun getMap():HashMap<String,String>{
        val map = HashMap<String, String>()
        map["page"] = (if (loadingMore) page + 1 else page).toString()
        map["time"] = type
        map["type"] = "2"
        map["guild_id"] = ghID
        return map
    }

    override fun getLayoutId(): Int = R.layout.fragment_gh_sub

}
