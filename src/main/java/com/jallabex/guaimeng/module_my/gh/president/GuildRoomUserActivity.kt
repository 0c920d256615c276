/*
 * Shows one guild room's header figures and a paged list that switches between the room's members
 * and its join applications. initData reads the ids from the intent and asks for the viewer's
 * guild identity. That result builds the member adapter and requests room info, and room info then
 * loads page one of members, so these requests always run in that chain. Both tabs share page,
 * type and the single guildRoomUserList stream, and type decides which adapter gets each result.
 */
package com.jallabex.guaimeng.module_my.gh.president

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.databinding.ActivityGuildRoomUserBinding
import com.jallabex.guaimeng.module_home.model.GuildRoomUserListBean
import com.jallabex.guaimeng.module_my.gh.adapter.GuildRoomApplyAdapter
import com.jallabex.guaimeng.module_my.gh.adapter.GuildRoomUserAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.yeban.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GuildRoomUserActivity : BaseDataBindingActivity<GuildRoomViewModel, ActivityGuildRoomUserBinding>()  {

    /**
     * Built only when guildIdentity arrives, because its constructor needs the identity flags;
     * until then it is not set.
     */
    private lateinit var guildRoomUserAdapter:GuildRoomUserAdapter
    /**
     * Created up front so initEvent can attach its click listener before any data exists.
     */
    private val guildRoomApplyAdapter= GuildRoomApplyAdapter()
    var roomid= ""
    /**
     * Page of the list being shown, starting at 1 and raised when a load-more's rows arrive; page
     * 1 results replace the adapter's data, while higher pages are appended.
     */
    private var page=1
    private var loadingMore = false
    /**
     * Selected tab: 1 for members, 2 for applications; it is sent to the view model as the list
     * type string.
     */
    private var type =1
    override fun initView() {

    }

    override fun startObserve() {
        viewModel.guildRoomInfo.observe(this){
            GlideUtil.loadImglogo(this,it.room_cover,mDataBinding.ciHead)
            mDataBinding.tvTitle.text=it.room_name
            mDataBinding.tvUserNum.text="${it.room_number}"
            mDataBinding.todayEnterRoomNum.text="${it.today_enter_room_num}"//今日进入房间次数
            mDataBinding.todayTotalAmount.text="${it.today_total_amount}"
            // The first member load waits for room info and always asks for type "1", whatever the
            // current tab is.
            viewModel.get_guild_room_user_list(roomid,page.toString(),"1")
        }

        // Stops both the refresh and the load-more spinner after any request, whichever of the two
        // was running.
        viewModel.finally_2.observe(this){
            mDataBinding.smart.finishRefresh()
            mDataBinding.smart.finishLoadMore()
        }
        // Example: after two load-mores page is 3, so the results are appended; a refresh sets
        // page back to 1, and the next result replaces the list.
        viewModel.guildRoomUserList.observe(this){
            if (loadingMore) page++
            if (page==1){
                if (type==1){
                    if (::guildRoomUserAdapter.isInitialized) guildRoomUserAdapter.setNewData(it)
                }else{
                    guildRoomApplyAdapter.setNewData(it)
                }

            }else{
                if (type==1){
                    if (::guildRoomUserAdapter.isInitialized) guildRoomUserAdapter.addData(it)
                }else{
                    guildRoomApplyAdapter.addData(it)
                }
            }
        }
        viewModel.outGuildRoom.observe(this){
            loadingMore = false
            page=1
            // After a member is removed, reloads members from page 1 using the rid from the last
            // room info.
            viewModel.get_guild_room_user_list(viewModel.guildRoomInfo.value?.rid.toString(),page.toString(),"1")
        }
        viewModel.auditRoomUser.observe(this){
            loadingMore = false
            page=1
            // After an application is audited, reloads applications from page 1.
            viewModel.get_guild_room_user_list(viewModel.guildRoomInfo.value?.rid.toString(),page.toString(),"2")
        }
        viewModel.guildIdentity.observe(this){
            // Totals and the applications tab are only made visible here, for a deacon or a guild
            // admin; nothing here hides them for other users.
            if (it.is_deacon()==1||it.is_guild_admin()==1){
                mDataBinding.llTotal.visibility=View.VISIBLE
                mDataBinding.constrainApply.visibility=View.VISIBLE
            }
          viewModel.get_guild_room_info(intent.getStringExtra("gr_id").toString())
            mDataBinding.rvContainer.layoutManager=androidx.recyclerview.widget.LinearLayoutManager(this)
            // Each identity emission builds a new adapter and sets it on the list, replacing the
            // previous one.
            guildRoomUserAdapter= GuildRoomUserAdapter(it.is_deacon(),it.is_guild_admin(),it.is_deacon())
            mDataBinding.rvContainer.adapter=guildRoomUserAdapter
            // Tapping a member row opens that user's homepage, passing the uid as from_id.
            guildRoomUserAdapter.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/my/homepage")
                    .withString("from_id",guildRoomUserAdapter.data[position].uid.toString()).navigation()
            }

            guildRoomUserAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id ==R.id.btn_ok){
                    // btn_ok on a member row removes that uid from roomid; the outGuildRoom
                    // observer then refreshes the list.
                    viewModel.out_guild_room(roomid,guildRoomUserAdapter.data[position].uid.toString())
                }
            }

        }
    }

    override fun getLayoutId(): Int =com.jallabex.guaimeng.R.layout.activity_guild_room_user

    override fun initData() {
        // roomid must be set before any list request, because every later load and removal reads
        // it.
        roomid=intent.getStringExtra("gr_id").toString()
        viewModel.get_user_guild_info(intent.getStringExtra("gid").toString())

    }

    override fun initEvent() {
        // Switching tabs resets page to 1 and swaps the adapter before the request, so the page 1
        // result replaces the new tab's data.
        mDataBinding.constrainRoom.setOnClickListener {
            loadingMore = false
            page=1
            type=1
            mDataBinding.room.setTextColor(Color.parseColor("#FFFFFF"))
            mDataBinding.roomNum.setTextColor(Color.parseColor("#FFFFFF"))
            mDataBinding.apply.setTextColor(Color.parseColor("#999999"))
            mDataBinding.apply.setTextSize(14f)
            mDataBinding.room.setTextSize(15f)
            mDataBinding.roomIndicator.visibility=View.VISIBLE
            mDataBinding.applyIndicator.visibility=View.INVISIBLE
            if (::guildRoomUserAdapter.isInitialized) mDataBinding.rvContainer.adapter=guildRoomUserAdapter
            viewModel.get_guild_room_user_list(roomid,page.toString(),"1")
        }
        mDataBinding.constrainApply.setOnClickListener {
            loadingMore = false
            page=1
            type=2
            mDataBinding.room.setTextColor(Color.parseColor("#999999"))
            mDataBinding.roomNum.setTextColor(Color.parseColor("#999999"))
            mDataBinding.apply.setTextColor(Color.parseColor("#FFFFFF"))
            mDataBinding.apply.setTextSize(15f)
            mDataBinding.room.setTextSize(14f)
            mDataBinding.roomIndicator.visibility=View.INVISIBLE
            mDataBinding.applyIndicator.visibility=View.VISIBLE
            mDataBinding.rvContainer.adapter=guildRoomApplyAdapter
            viewModel.get_guild_room_user_list(roomid,page.toString(),"2")
        }

        // Both callbacks send the current type, so they act on whichever tab is showing.
        mDataBinding.smart.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadingMore = false
                page=1
                viewModel.get_guild_room_user_list(roomid,page.toString(),type.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                viewModel.get_guild_room_user_list(roomid,(page + 1).toString(),type.toString())
            }

        })
        guildRoomApplyAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id ==R.id.btn_ok){
                // btn_ok sends audit status "2" and tv_refuse sends "3" for the row's apply_id.
                viewModel.audit_guild_room_apply(guildRoomApplyAdapter.data[position].apply_id.toString(),"2")
            }else if (view.id ==com.jallabex.guaimeng.R.id.tv_refuse){
                viewModel.audit_guild_room_apply(guildRoomApplyAdapter.data[position].apply_id.toString(),"3")
            }
        }

    }

}
