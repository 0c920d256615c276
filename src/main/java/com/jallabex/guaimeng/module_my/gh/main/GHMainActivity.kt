/*
 * Lists guilds with keyword search and paging, and has a button that leads either to the user's
 * own guild or to a guild application screen. initData requests the user's info and creates the
 * adapter. The userInfoData observer labels the button according to whether guild_id is positive,
 * and the click handler branches on that label text. List pages come from get_guild_list on
 * refresh, load-more or keyboard submit; each request sends the current page (the next one for
 * load-more) and search text. The list observer advances page for a load-more's rows, replaces the
 * list on page 1 and appends otherwise.
 */
package com.jallabex.guaimeng.module_my.gh.main

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityGhMainBinding
import com.jallabex.guaimeng.module_my.gh.adapter.GHListAdapter
import com.jallabex.guaimeng.module_my.gh.home.GHHomeActivity
import com.jallabex.guaimeng.module_my.gh.main.sub.GHSubViewModel
import com.jallabex.guaimeng.module_my.gh.set.GuildApplyActivity
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GHMainActivity : BaseDataBindingActivity<GHSubViewModel, ActivityGhMainBinding>() {

    lateinit var ghListAdapter:GHListAdapter
    private var page = 1
    private var loadingMore = false

    override fun getLayoutId(): Int = R.layout.activity_gh_main

    override fun initView() {

    }

    override fun startObserve() {
        viewModel.ghListBean.observe(this, {
            if (loadingMore) page++
            // setNewData on page 1 drops earlier rows, so a new search or refresh shows only its
            // own results.
            if (page == 1)ghListAdapter.setNewData(it)
            else ghListAdapter.addData(it)
        })

        viewModel.userInfoData.observe(this, {
            // guild_id is parsed as a number. For example, "12" shows the own-guild label and "0"
            // shows the application label.
            if (it.guild_id.toInt() > 0)mDataBinding.tvMyGH.text = "我的家族"
            else mDataBinding.tvMyGH.text = "我的申请"
        })

        viewModel.finally_2.observe(this, {
            mDataBinding.smart.finishLoadMore()
            mDataBinding.smart.finishRefresh()
        })

    }

    /**
     * ghListAdapter is created here and used in initEvent, so initData must run first; otherwise
     * the lateinit access throws.
     */
    override fun initData() {
        viewModel.loadUserInfo()
        mDataBinding.rvContainer.layoutManager = LinearLayoutManager(this)
        ghListAdapter = GHListAdapter()
        mDataBinding.rvContainer.adapter = ghListAdapter
    }

    override fun initEvent() {
        mDataBinding.smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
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
        // The tapped row's id and guild_name are passed to GHHomeActivity as the "ghID" and
        // "ghName" extras.
        ghListAdapter.setOnItemClickListener { _, _, i ->
            val intent = Intent(this,GHHomeActivity::class.java)
            intent.putExtra("ghID",ghListAdapter.data[i].id.toString())
            intent.putExtra("ghName",ghListAdapter.data[i].guild_name)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tvMyGH).setOnClickListener {
            // The branch depends on the label text set by the userInfoData observer. The user's
            // guild id is therefore only sent when that observer saw a positive guild_id.
            if (mDataBinding.tvMyGH.text.toString() == "我的家族"){
                val intent = Intent(this,GHHomeActivity::class.java)
                intent.putExtra("ghID",viewModel.userInfoData.value?.guild_id.toString())
                startActivity(intent)
            }else {
                val intent = Intent(this,GuildApplyActivity::class.java)
                intent.putExtra("type","1")
                startActivity(intent)
            }
        }
        // A search starts on Done, Send or an Enter key-down. Returning false leaves the event
        // unconsumed, so the editor's default handling still runs.
        mDataBinding.etContent.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)){
                //隐藏键盘
                KeyboardUtils.hideSoftInput(this)
                // Resetting page makes the observer replace the list with the search results
                // instead of appending them.
                loadingMore = false
                page = 1
                viewModel.get_guild_list(getMap())
            }
            false
        }
    }

    /**
     * Parameters are taken from the current state at call time: the page counter and whatever text
     * is in the search box, which may be empty.
     */
    fun getMap():HashMap<String,String>{
        val map = HashMap<String, String>()
        map["page"] = (if (loadingMore) page + 1 else page).toString()
        map["keywords"] = mDataBinding.etContent.text.toString()
        return map
    }
}
