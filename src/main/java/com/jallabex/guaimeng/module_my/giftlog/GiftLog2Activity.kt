/*
 * Shows a paged list of gift records in two tabs, where the selected tab decides both the gift
 * source and whether the received or sent list is loaded, with pull-to-refresh and load-more. The
 * tab and refresh listeners reset the shared page field and load-more marks loadingMore; each then
 * calls initData, which asks GiftLogViewModel.loadData for that page, or the next one when loading
 * more. The rows come back through giftLogData to the observer in startObserve, which advances
 * page for a load-more and reads it to decide whether to replace or append.
 */
package com.jallabex.guaimeng.module_my.giftlog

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

class GiftLog2Activity : BaseActivity<GiftLogViewModel>() {

    /**
     * Page number of the rows shown, raised when a load-more's rows arrive; 1 means a fresh list,
     * and any higher value means rows to append.
     */
    var page = 1
    private var loadingMore = false

    override fun startObserve() {
        viewModel.giftLogData.observe(this) {
            if (loadingMore) page++
            // The empty view appears only for an empty first page; an empty later page just adds
            // nothing and keeps the rows already shown.
            if (page == 1 && it.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.GONE
            }
            // On page 1 the rows are replaced and the refresh spinner is stopped; on page 3, after
            // two load-mores, the rows are appended and the load-more spinner is stopped.
            if (page == 1) {
                cashHisAdapter?.setNewData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            } else {
                cashHisAdapter?.addData(it)
                findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
            }
        }
        // Each finally_2 emission stops both spinners, whichever of refresh or load-more started
        // the request.
        viewModel.finally_2.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.smart).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smart).finishLoadMore()
        }
    }


    private val titleRes = arrayListOf<String>()
    private val dataTab = ArrayList<CustomTabEntity>()

    override fun initView() {

        findViewById<TextView>(R.id.tv1).isSelected = true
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
                // Resetting page makes the observer replace the previous tab's rows instead of
                // appending to them.
                loadingMore = false
                page = 1
                if (position == 0) {
                    findViewById<TextView>(R.id.tv_title).text = "礼物记录"
                    findViewById<TextView>(R.id.tv1).isSelected = true
                    findViewById<TextView>(R.id.tv2).isSelected = false

                } else {
                    findViewById<TextView>(R.id.tv1).isSelected = false
                    findViewById<TextView>(R.id.tv2).isSelected = true
                    findViewById<TextView>(R.id.tv_title).text = "赠送记录"

                }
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
                // The request asks for the next page, and the observer raises page when it arrives
                // and appends because page is no longer 1.
                loadingMore = true
                initData()
            }

        })

        cashHisAdapter = GiftLogAdapter()
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = cashHisAdapter
        // The route gets the tab index plus one as type, the tapped item's gift_from_type as
        // s_type and its sender's uid; the ?. chains yield null for any missing part.
        cashHisAdapter!!.setOnItemClickListener { adapter, view, position ->


            ARouter.getInstance().build("/my/gift_log_sub")
                .withString("type", (findViewById<CommonTabLayout>(R.id.tab_layout).currentTab+1).toString())
                .withString("s_type", cashHisAdapter?.getItem(position)?.gift_from_type)
                .withString("uid",cashHisAdapter?.getData()?.get(position)?.send_user_info?.uid)
                .navigation()
        }

    }

    override fun initData() {
        // The tab index plus one is passed as both gift_from_type and type, so tab 0 sends "1" and
        // loads the received list, while tab 1 sends "2" and loads the sent list.
        viewModel.loadData((if (loadingMore) page + 1 else page).toString(), (findViewById<CommonTabLayout>(R.id.tab_layout).currentTab+1).toString(),(findViewById<CommonTabLayout>(R.id.tab_layout).currentTab+1).toString())
    }

    override fun initEvent() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_log_list2
    }

    /**
     * Null until initView creates it; the observer's ?. calls skip updates that arrive before
     * then.
     */
    private var cashHisAdapter: GiftLogAdapter? = null
}
