/*
 * Shows one page of a paginated two-column room list and enters a room when an item is tapped.
 * getMap turns the fragment arguments and the current page counter into request parameters for
 * loadRoomData. The roomData observer then replaces or appends list items based on that same
 * counter, and finally_2 stops both the refresh and the load-more indicators. roomZoneListAdapter
 * is created in initView, so initView has to run before initEvent and before any roomData
 * emission.
 */
package com.jallabex.guaimeng.module_home.tab.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.RoomZoneListAdapter
import com.jallabex.guaimeng.databinding.FragmentHomeBinding
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.util.ClickUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class HomeFragment : BaseDataBindingFragment<MainHomeViewModel, FragmentHomeBinding>() {


    lateinit var roomZoneListAdapter: RoomZoneListAdapter
    private var type = 1
    private var page: Int = 1
    private var loadedPage: Int = 0
    var cateId = ""

    companion object {
        /**
         * Stores type and cat_id in the arguments, where getMap reads them back on every request.
         */
        fun getInstance(type: Int, cat_id: String): HomeFragment {
            return HomeFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putString("cat_id", cat_id)
                arguments = bundle
            }
        }
    }

    /**
     * 加载结束时关闭刷新，房间数据到达时更新列表
     */
    override fun startObserve() {
        viewModel.finally_2.observe(this, {
            mDataBinding.srlView.finishRefresh() //关闭下拉刷新
            mDataBinding.srlView.finishLoadMore()
        })

        viewModel.roomData.observe(this, {
            // page is set before each request goes out, so page 1 means a first load or a
            // pull-to-refresh and the list is replaced; any later page is appended.
            if (page == 1) {
                roomZoneListAdapter.setNewData(it)
            } else {
                roomZoneListAdapter.addData(it)
            }
            loadedPage = page
        })
    }

    override fun initView() {
        mDataBinding.rvView.layoutManager =
            GridLayoutManager(activity, 2)

        roomZoneListAdapter = RoomZoneListAdapter()
        mDataBinding.rvView.adapter = roomZoneListAdapter
    }

    override fun initData() {
        viewModel.loadRoomData(getMap())
    }

    override fun initEvent() {
        roomZoneListAdapter.setOnItemClickListener { _, _, i ->
            if (ClickUtil.canClick()) {
                viewModel.enterRoom(
                    roomZoneListAdapter.data[i].rid,
                    "",
                    requireContext() as AppCompatActivity
                )
            }
        }


        mDataBinding.srlView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadRoomData(getMap())//刷新页面数据
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is set to the page after the last one that arrived, before the
                // request, so getMap sends the next page number and the roomData observer appends the result.
                page = loadedPage + 1
                viewModel.loadRoomData(getMap())  //请求下一页数据
            }
        })
    }


    private fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()

        type = requireArguments().getInt("type", 1)
        cateId = requireArguments().getString("cat_id", "0")

        map["tid"] = "4"
        // tid is always "4". Example: arguments (-2, "0") on page 1 give {tid=4, is_hot=2,
        // page=1}; arguments (1, "5") on page 2 give {tid=4, cate_id=5, page=2}.
        when (type) {
            Const.ROOM_TYPE_HOT -> {
                map["is_hot"] = "2"
            }
            Const.ROOM_TYPE_TOP -> {
                map["is_top"] = "2"
            }
            else -> {
                if (type != Const.ROOM_TYPE_ALL && cateId != "-1") {//否则不传分类,即查询所有
                    map["cate_id"] = cateId
                }
            }
        }
        map["page"] = page.toString()
        return map
    }


    override fun getLayoutId() = R.layout.fragment_home
}
