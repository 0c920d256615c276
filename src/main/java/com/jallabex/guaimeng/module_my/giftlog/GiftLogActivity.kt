/*
 * Shows one kind of gift record, chosen by the "type" extra, as a paged list split into two tabs
 * by gift source, with pull-to-refresh and load-more. The tab and refresh listeners reset the
 * shared page field and load-more marks loadingMore; each calls initData, which asks
 * GiftLogViewModel.loadData for that page, or the next one when loading more. giftLogData returns
 * the rows to the observer in startObserve, which replaces them on page 1 and appends them (and
 * advances page) otherwise. The activity must be started with a "type" extra, since initData and the
 * row click read it with !!, which throws when it is missing.
 */
package com.jallabex.guaimeng.module_my.giftlog

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.adapter.GiftLogAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/my/gift_log")
class GiftLogActivity : BaseActivity<GiftLogViewModel>() {

    /**
     * Starts at 1 for a fresh list and goes up by one with each load-more whose rows arrive.
     */
    var page = 1
    private var loadingMore = false

    override fun startObserve() {

        viewModel.giftLogData.observe(this) {
            // The empty view appears only for an empty first page; an empty later page leaves the
            // existing rows in view.
            if (!loadingMore && it.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.GONE
            }

            // For page 1 the rows are replaced and the refresh is finished; for page 2 or higher
            // they are appended and the load-more is finished.
            if (!loadingMore) {
                cashHisAdapter?.setNewData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            } else {
                page++
                cashHisAdapter?.addData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
            }
        }
        // Stops both spinners on every finally_2 emission, whichever kind of request was running.
        viewModel.finally_2.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
        }
    }


    private val titleRes = arrayListOf<String>()
    private val dataTab = ArrayList<CustomTabEntity>()

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        titleRes.add("音浪礼物")
        titleRes.add("背包礼物")


        for (index in titleRes.indices) {
            dataTab.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return titleRes[index]
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }

            })
        }


        findViewById<CommonTabLayout>(R.id.tab_layout).setTabData(dataTab)
        findViewById<CommonTabLayout>(R.id.tab_layout).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Going back to page 1 makes the next result replace the other tab's rows.
                loadingMore = false
                page = 1
                initData()
            }

            override fun onTabReselect(position: Int) {
            }
        })



        findViewById<SmartRefreshLayout>(R.id.smart).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                initData()
            }

        })

        cashHisAdapter = GiftLogAdapter()
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = cashHisAdapter
        // The "type" extra is forwarded unchanged, s_type is the current tab index plus one, and
        // uid is the tapped row's sender uid, or null if any part is missing.
        cashHisAdapter!!.setOnItemClickListener { adapter, view, position ->


            ARouter.getInstance().build("/my/gift_log_sub")
                .withString("type", intent.getStringExtra("type")!!)
                .withString("s_type", (findViewById<CommonTabLayout>(R.id.tab_layout).currentTab+1).toString())
                .withString("uid",cashHisAdapter?.getData()?.get(position)?.send_user_info?.uid)
                .navigation()
        }

    }

    override fun initData() {
        // The tab index plus one becomes gift_from_type, and the "type" extra picks the list: "1"
        // gives the received list and any other value gives the sent list.
        viewModel.loadData((if (loadingMore) page + 1 else page).toString(), (findViewById<CommonTabLayout>(R.id.tab_layout).currentTab+1).toString(),intent.getStringExtra("type")!!)
    }

    override fun initEvent() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_log_list
    }

    private var cashHisAdapter: GiftLogAdapter? = null
}
