/*
 * Lists a room's money log page by page, along with today and week totals, and can filter by start
 * and end time. Every request is built by getMap from page, startTime and endTime, so those fields
 * must be set before calling it. A page 1 result replaces the adapter's list, and later pages are
 * appended. That is why refresh and filter confirm reset page to 1, while load-more asks for the
 * next page and increments page when its rows arrive.
 */
package com.jallabex.module_live.ui.ls

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomLSAdapter
import com.jallabex.module_live.databinding.ActivityLsFilterBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_ls_filter.*

class LSFilterActivity : BaseDataBindingActivity<RoomLSViewModel, ActivityLsFilterBinding>() {
    // Created in initView and used by the roomMoneyLogBean observer, so initView must run before
    // the first result arrives.
    lateinit var roomLSAdapter: RoomLSAdapter
    // An empty string means no bound is set, and getMap then leaves out start_time or end_time.
    var startTime = ""
    var endTime = ""
    // The page number sent with each request (load-more sends the one after it); the value 1 also
    // tells the observer to replace the list rather than append to it.
    var page = 1
    private var loadingMore = false
    override fun startObserve() {
        viewModel.get_room_money_log_list(getMap())
        // Whenever finally_2 emits, stops both the refresh and load-more indicators, whichever one
        // was running.
        viewModel.finally_2.observe(this,{
            srl_view.finishRefresh()
            srl_view.finishLoadMore()
        })
        viewModel.roomMoneyLogBean.observe(this,{ data ->
            if (loadingMore) page++
            tvLS1.text = data.today_money_log
            tvLS2.text = data.week_money_log
            if(page==1){
                roomLSAdapter.data.clear()
                roomLSAdapter.setNewData(data.list)
            }else {
                roomLSAdapter.addData(data.list)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_ls_filter

    override fun initData() {
    }

    override fun initView() {
        roomLSAdapter = RoomLSAdapter()
        rv_view.layoutManager = LinearLayoutManager(this)
        rv_view.adapter = roomLSAdapter
    }

    override fun initEvent() {
        mDataBinding.apply {
            tvStart.setOnClickListener {
                // The type array shows five columns and hides the sixth, which matches the
                // minute-precision text the listener stores.
                val pvTime = StartTimePickerBuilder(this@LSFilterActivity, StartTimeSelectListener(this@LSFilterActivity))
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setGravity(Gravity.BOTTOM)
                    .build()
                pvTime.show()
            }
            tvEnd.setOnClickListener {
                val pvTime = EndTimePickerBuilder(this@LSFilterActivity, EndTimeSelectListener(this@LSFilterActivity))
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setGravity(Gravity.BOTTOM)
                    .build()
                pvTime.show()
            }
            tvConfirm.setOnClickListener {
                ll.visibility = View.GONE
                // Resets to page 1 so the filtered results replace the current list instead of
                // being appended to it.
                loadingMore = false
                page = 1
                viewModel.get_room_money_log_list(getMap())
            }
        }
        mDataBinding.ivBack.setOnClickListener { ll.visibility = View.GONE }
        tv_filter.setOnClickListener { ll.visibility = View.VISIBLE }
        srl_view.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                viewModel.get_room_money_log_list(getMap())
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.get_room_money_log_list(getMap())
            }
        })
    }

    // For example, page 3 with only an end time chosen gives rid, page "3" and end_time, with no
    // start_time.
    private fun getMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["rid"] = intent.getStringExtra("rid").toString()
        map["page"] = (if (loadingMore) page + 1 else page).toString()
        if(startTime!=""){
            map["start_time"] = startTime
        }
        if(endTime!=""){
            map["end_time"] = endTime
        }
        return map
    }
}
