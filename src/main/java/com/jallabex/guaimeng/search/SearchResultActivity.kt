/*
 * Shows search results for the query passed in the "name" extra as two lists, users and rooms, and
 * lets the user open either or follow and unfollow users. initData builds both adapters and
 * requests the search. The searchData observer fills each list, hides empty sections and shows
 * no_data when both are empty. A follow or unfollow result triggers the same search again, so
 * is_follow flags come back from the server rather than being changed locally.
 */
package com.jallabex.guaimeng.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.search.adapter.SearchRoomAdapter
import com.jallabex.guaimeng.search.adapter.SearchUserAdapter
import com.jallabex.lib_base.base.BaseActivity
import kotlinx.android.synthetic.main.activity_search_result.*

class SearchResultActivity : BaseActivity<SearchResultViewModel>() {

    private var searchRoomAdapter: SearchRoomAdapter? = null

    private var searchUserAdapter: SearchUserAdapter? = null
    // This is the query sent to searchData. It stays empty if the extra is missing and is reused
    // for every refresh after a follow change.
    private var name = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }


    override fun initView() {
    }

    override fun initEvent() {
        llSearch.setOnClickListener {
            finish()
        }
        textCancel.setOnClickListener {
            finish()
        }

        myList2.setOnItemClickListener { _, _, position, _ ->
            if (searchRoomAdapter == null) return@setOnItemClickListener
            // Passes the rid of the tapped room, an empty string and this activity to enterRoom.
            viewModel.enterRoom(searchRoomAdapter!!.list_adapter.get(position).rid, "", this)
        }

        // The !! needs initData to have created searchUserAdapter before initEvent runs.
        searchUserAdapter!!.setOnItemClickListener { adaptetr, view, position ->
            ARouter
                .getInstance()
                .build("/my/homepage")
                .withString(
                    "from_id",
                    searchUserAdapter!!.data[position].uid
                )
                .navigation()
        }

        // Follow button toggles between follow and unfollow
        searchUserAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.jallabex.yeban.R.id.ivPass) {
                // An is_follow of 1 selects cancelFollowData, and any other value selects
                // followData. Both are given the uid as text.
                if (searchUserAdapter?.data!![position].is_follow == 1) {
                    viewModel.cancelFollowData(searchUserAdapter?.data!![position].uid.toString())
                } else {
                    viewModel.followData(searchUserAdapter?.data!![position].uid.toString())
                }
            }
        }
        search.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        if (intent.getStringExtra("name") != null) {
            name = intent.getStringExtra("name")!!
            tv_text.text = name
        }
        searchUserAdapter = SearchUserAdapter()
        myList1.layoutManager = LinearLayoutManager(this)
        myList1.adapter = searchUserAdapter
        searchRoomAdapter = SearchRoomAdapter(this)
        myList2.adapter = searchRoomAdapter
        viewModel.searchData(name)
    }

    override fun startObserve() {
        viewModel.searchData.observe(this) {
            val user = it.user
            val room = it.room

            if (user.isEmpty()) {
                ll1.visibility = View.GONE
                myList1.visibility = View.GONE
            } else {
                // setNewData replaces the previous user list instead of adding to it.
                searchUserAdapter!!.setNewData(user)

            }

            if (room.isEmpty()) {
                ll2.visibility = View.GONE
                myList2.visibility = View.GONE
            } else {
                // Clearing before addAll stops a refreshed result from being added to the rooms
                // already shown.
                searchRoomAdapter!!.list_adapter.clear()
                searchRoomAdapter!!.list_adapter.addAll(room)
                searchRoomAdapter!!.notifyDataSetChanged()
            }

            if (user.isEmpty() && room.isEmpty()) {
                scrollView.visibility = View.GONE
                no_data.visibility = View.VISIBLE
            }
        }

        // Both follow observers ignore the result value and only rerun the search with the saved
        // name.
        viewModel.cancelFollowData.observe(this) {
            viewModel.searchData(name)
        }

        viewModel.followData.observe(this) {
            viewModel.searchData(name)
        }
    }

}
