/*
 * Shows a paged list of guilds for the type passed to getInstance. Every request goes through
 * getMap, which packs the current page and type. initData loads page 1, pull-to-refresh resets to
 * page 1, and load-more asks for the next page. The ghListBean observer moves page on when a
 * load-more's rows arrive, replaces the rows on page
 * 1 and appends them on later pages, and finally_2 stops both indicators. Tapping a row opens
 * GHHomeActivity for that guild.
 */
package com.jallabex.guaimeng.module_my.gh.main.sub

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentGhSubBinding
import com.jallabex.guaimeng.module_my.gh.adapter.GHListAdapter
import com.jallabex.guaimeng.module_my.gh.home.GHHomeActivity
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.HashMap

class GHSubFragment :
    BaseDataBindingFragment<GHSubViewModel, FragmentGhSubBinding>() {

    lateinit var ghListAdapter: GHListAdapter

    companion object {
        /**
         * Stores type in the arguments Bundle so initData can read it back; for example,
         * getInstance("2") makes later requests send time=2.
         */
        fun getInstance(type: String): GHSubFragment {
            val fragment = GHSubFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type = "1"
    private var page = 1
    private var loadingMore = false

    override fun getLayoutId(): Int = R.layout.fragment_gh_sub

    override fun initView() {
        mDataBinding.rvView.layoutManager = LinearLayoutManager(activity)
        ghListAdapter = GHListAdapter()
        mDataBinding.rvView.adapter = ghListAdapter
    }

    override fun initData() {
        // Falls back to "1" when the key is absent; requireArguments throws if the fragment has no
        // arguments at all.
        type = requireArguments().getString("type", "1")
        viewModel.get_guild_list(getMap())
    }

    override fun startObserve() {
        viewModel.finally_2.observe(this) {
            mDataBinding.srlView.finishRefresh()
            mDataBinding.srlView.finishLoadMore()
        }

        // Page 1 clears the list before adding, so a refresh replaces the rows; page 2 and later
        // append after the rows already shown.
        viewModel.ghListBean.observe(this) {
            if (loadingMore) page++
            if (page == 1) {
                ghListAdapter.data.clear()
                ghListAdapter.notifyDataSetChanged()
            }
            ghListAdapter.addData(it)
        }
    }

    override fun initEvent() {
        mDataBinding.srlView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.get_guild_list(getMap())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.get_guild_list(getMap())
            }
        })

        ghListAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, GHHomeActivity::class.java)
            intent.putExtra("ghID", ghListAdapter.data[position].id)
            intent.putExtra("ghName", ghListAdapter.data[position].guild_name)
            this.startActivity(intent)
        }
    }

    /**
     * Builds a new map on each call; for example, page 3 with type "1" gives {page=3, time=1}.
     */
    fun getMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["page"] = (if (loadingMore) page + 1 else page).toString()
        map["time"] = type
        return map
    }
}
