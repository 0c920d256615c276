/*
 * Shows a paged grid of rooms for one tab, with its filter kind and category taken from the
 * fragment arguments. Every request goes through getMap, which turns the arguments and the current
 * page into query parameters. The page counter decides whether an observed result replaces the
 * list (page 1) or is appended. Pull-to-refresh resets page to 1, load-more asks for the next page
 * and increments page once its rooms arrive, and a separate completion signal stops both indicators.
 */
package com.jallabex.guaimeng.module_home.tab.center.sub

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentRoomListBinding
import com.jallabex.guaimeng.module_home.tab.center.adapter.CenterHotRoomAdapter
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import android.os.Bundle

class RoomListFragment : BaseDataBindingFragment<RoomListViewModel, FragmentRoomListBinding>() {
    companion object {
        /**
         * Both values go into the arguments Bundle, so getMap can read them back at any later
         * time.
         */
        fun getInstance(tag_type: Int, cateId: Int): RoomListFragment {
            val fragment = RoomListFragment()
            val args = Bundle()
            args.putInt("tag_type", tag_type)
            args.putInt("cateId", cateId)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var adapter: CenterHotRoomAdapter
    var cateId = ""
    var page = 1
    private var loadingMore = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_list
    }

    override fun startObserve() {
        viewModel.roomData.observe(viewLifecycleOwner, {
            // Refresh and the first load replace the list, and load-more appends, based on the
            // page value at the time the result arrives.
            if (loadingMore) page++
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }
        })
        // One signal ends both the refresh and the load-more animations, whichever of them is
        // running.
        viewModel.finally_2.observe(viewLifecycleOwner, {
            mDataBinding.srlView.finishLoadMore()
            mDataBinding.srlView.finishRefresh()
        })
    }

    fun resubData(cate_id: String) {
        cateId = cate_id
        viewModel.loadRoomData(getMap())
    }

    override fun initData() {
        val tag_type = requireArguments().getInt("tag_type")
        adapter = CenterHotRoomAdapter()
        mDataBinding.rvView.adapter = adapter
        val layoutManager = GridLayoutManager(context, 2)
        mDataBinding.rvView.layoutManager = layoutManager
        adapter.setEmptyView(R.layout.base_empty_view, mDataBinding.rvView)
        // The tapped room's rid is used to enter that room, with an empty second argument.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.enterRoom(adapter.data[position].rid, "", activity as AppCompatActivity)
        }
        if (tag_type == Const.ROOM_TYPE_HOT) {
            viewModel.loadRoomData(getMap())
        } else {
            viewModel.loadRoomData(getMap())
        }
    }

    override fun initView() {
    }

    override fun initEvent() {
        mDataBinding.ivRightShow.setOnClickListener {

        }
        mDataBinding.srlView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.loadRoomData(getMap())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // getMap sends the next page number; page advances when its rooms arrive.
                loadingMore = true
                viewModel.loadRoomData(getMap())
            }
        })
    }

    // Builds the request parameters; tag_type -2 is hot rooms, -1 is top rooms, 0 is unfiltered.
    private fun getMap(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        val tag_type = requireArguments().getInt("tag_type")
        // cateId is read from the arguments unless already set (e.g. by resubData), so an int 5 becomes "5".
        if (cateId.isEmpty()) {
            cateId = arguments?.getInt("cateId").toString()
        }
        map["tid"] = "4"
        when (tag_type) {
            Const.ROOM_TYPE_HOT -> map["is_hot"] = "2"
            Const.ROOM_TYPE_TOP -> map["is_top"] = "2"
            Const.ROOM_TYPE_ALL -> { }
            else -> {
                // For tag type 1, category 5 and page 2, the map is tid=4, cate_id=5, page=2; a
                // category of -1 leaves cate_id out.
                if (cateId != "-1") {
                    map["cate_id"] = cateId
                }
            }
        }
        map["page"] = (if (loadingMore) page + 1 else page).toString()
        return map
    }
}
