/*
 * Shows one of two guild application lists in a single RecyclerView, chosen by the "type" intent
 * extra: "1" shows the user's own applications, and any other value shows applications to the
 * guild in App.guild_id, with approve, reject and profile buttons. The activity only asks the view
 * model to load, and the LiveData observers in startObserve fill the adapters when data arrives.
 * The page field is shared by every request and observer: refresh and reloads set it before their
 * request, load-more asks for the page after it, and the observers raise it when a load-more's
 * answer comes back and read it again.
 */
package com.jallabex.guaimeng.module_my.gh.set

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityGhApplyBinding
import com.jallabex.guaimeng.module_my.gh.adapter.GHListAdapter
import com.jallabex.guaimeng.module_my.gh.adapter.GHSQUserListAdapter
import com.jallabex.guaimeng.module_my.gh.home.GHHomeActivity
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GuildApplyActivity : BaseDataBindingActivity<GuildApplyViewModel, ActivityGhApplyBinding>() {
    lateinit var ghListAdapter: GHListAdapter
    lateinit var ghUserListAdapter:GHSQUserListAdapter
    private var ghID = "1"
    private var type = "1"
    private var page = 1
    private var loadingMore = false

    /**
     * finally_2 stops both the refresh and the load-more spinner each time it emits, whichever of
     * the two was running.
     */
    override fun startObserve() {
        //监听接口
        viewModel.finally_2.observe(this) {
            mDataBinding.srlView.finishRefresh()
            mDataBinding.srlView.finishLoadMore()
        }
        viewModel.ghListBean.observe(this@GuildApplyActivity) {
            // Page 1 replaces the list and later pages are appended, so page is raised to the
            // requested number when a load-more's reply lands.
            if (loadingMore) page++
            if (page == 1) {
                ghUserListAdapter.setNewData(it)
            }else{
                ghUserListAdapter.addData(it)
            }
        }
        viewModel.audit.observe(this){
            // After an approve or reject, the list reloads from page 1, so the handled entry shows
            // its new state.
            loadingMore = false
            page = 1
            viewModel.get_apply_guild_list(getMap())
        }
        viewModel.guildApplyList.observe(this@GuildApplyActivity){
            // Page 1 replaces the list and later pages are appended.
            if (loadingMore) page++
            if (page == 1) {
                ghListAdapter.setNewData(it)
            }else{
                ghListAdapter.addData(it)
            }
        }
    }


    override fun initData() {
        // A missing extra becomes the string "null" in the template, so it takes the
        // applications-to-my-guild branch.
        if("${intent.getStringExtra("type")}"=="1"){
            //我申请的
            viewModel.get_my_apply_guild_list(page.toString())
            val linearLayoutManager = LinearLayoutManager(this)
            mDataBinding.rvView.setLayoutManager(linearLayoutManager)
            ghListAdapter = GHListAdapter()
            mDataBinding.rvView.setAdapter(ghListAdapter)
            ghListAdapter.setEmptyView(R.layout.base_empty_view, mDataBinding.rvView)
            ghListAdapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this,GHHomeActivity::class.java)
                // GHHomeActivity receives the clicked row's guild_id under the key "ghID".
                intent.putExtra("ghID",ghListAdapter!!.data[position].guild_id.toString() )
                startActivity(intent)
            }
        }else{
            //申请列表
            viewModel.get_apply_guild_list(getMap())
            //初始化
            val linearLayoutManager = LinearLayoutManager(this)
            mDataBinding.rvView.setLayoutManager(linearLayoutManager)
            ghUserListAdapter = GHSQUserListAdapter()
            mDataBinding.rvView.setAdapter(ghUserListAdapter)
            ghUserListAdapter.setEmptyView(R.layout.base_empty_view, mDataBinding.rvView)
            // Only the cover, tvNO and tvYes child views get a handler here. The two buttons send
            // the row's id with "3" or "2", and the result comes back through audit.
            ghUserListAdapter.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.cover -> {
                        //个人主页
                        ARouter.getInstance().build("/my/homepage")
                            .withString("from_id", ghUserListAdapter.data[position].uid.toString())
                            .navigation()
                    }

                    R.id.tvNO -> {
                        //拒绝加入公会
                        viewModel.operate_guild(ghUserListAdapter!!.data[position].id.toString(),"3")
                    }

                    R.id.tvYes -> {
                        //通过加入公会
                        viewModel.operate_guild(ghUserListAdapter!!.data[position].id.toString(),"2")
                    }
                }
            }
        }

    }

    override fun initEvent() {
        mDataBinding.srlView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page is requested, so for the guild list getMap sends the new number.
                // For example, one load-more from page 1 sends page "2".
                loadingMore = true
                if("${intent.getStringExtra("type")}"=="1"){
                    viewModel.get_my_apply_guild_list((page + 1).toString())
                }else{
                    viewModel.get_apply_guild_list(getMap())
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                loadingMore = false
                page = 1
                if("${intent.getStringExtra("type")}"=="1"){
                    viewModel.get_my_apply_guild_list(page.toString())
                }else{
                    viewModel.get_apply_guild_list(getMap())
                }
            }
        })
    }


    override fun initView() {

    }

    /**
     * Builds the request from the current page (the next one for load-more) and App.guild_id at the
     * moment of the call. The second load-more sends page "3".
     */
    fun getMap(): HashMap<String,String>{
        val map = HashMap<String,String>()
        map["page"]  = (if (loadingMore) page + 1 else page).toString()
        map["guild_id"] = App.guild_id
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gh_apply
    }
}
