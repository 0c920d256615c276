/*
 * Shows a user's nickname, avatar and a four-column gift grid, with two tabs that switch which
 * gift list is loaded. initData requests the profile and the current tab's gifts, then attaches
 * the grid adapter. The observers fill the header from userData and replace the grid on each
 * giftLogSubData emission. Tapping a tab stores its index, restyles both tabs and reloads.
 */
package com.jallabex.guaimeng.module_my.homepage

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.GridLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityUserGiftWallBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.GlideUtil

@Route(path = "/my/gift_wall")
class UserGiftWallActivity :
    BaseDataBindingActivity<UserHomePageViewModel, ActivityUserGiftWallBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_user_gift_wall
    }

    override fun initView() {
    }

    override fun startObserve() {
        viewModel.userData.observe(this, Observer {
            mDataBinding.tvNickname.text = it.nick_name
            GlideUtil.loadImglogo(this, it.head_pic, mDataBinding.ivHead)
        })
        viewModel.giftLogSubData.observe(this, Observer {
            // Each emission replaces the whole grid, because this screen has no paging or
            // appending.
            userGiftWallAdapter.setNewData(it)
        })
    }

    /**
     * The current tab is 1 for tvSelectNormal and 2 for tvSelectUnnormal. It is sent as the second
     * argument of loadGiftData.
     */
    private var selectIndex = 1

    override fun initData() {
        // Calling toString on a missing uid extra gives the text "null" rather than throwing, so
        // both requests are still sent.
        viewModel.loadData(intent.getStringExtra("uid").toString())
        viewModel.loadGiftData("1", selectIndex.toString(), intent.getStringExtra("uid").toString())
        mDataBinding.rvContainer.layoutManager = GridLayoutManager(this, 4)
        userGiftWallAdapter = UserGiftWallAdapter()
        mDataBinding.rvContainer.adapter = userGiftWallAdapter


    }

    private lateinit var userGiftWallAdapter: UserGiftWallAdapter


    override fun initEvent() {
        // The chosen tab gets the rounded drawable and white text, and the other loses its
        // background and turns grey. The first loadGiftData argument stays "1" for both tabs.
        mDataBinding.tvSelectNormal.setOnClickListener {
            selectIndex = 1
            mDataBinding.tvSelectNormal.background = resources.getDrawable(R.drawable.shape_butt_main_24)
            mDataBinding.tvSelectUnnormal.background = null
            mDataBinding.tvSelectNormal.setTextColor(resources.getColor(R.color.white))
            mDataBinding.tvSelectUnnormal.setTextColor(resources.getColor(R.color.color999999))
            viewModel.loadGiftData("1", selectIndex.toString(), intent.getStringExtra("uid").toString())

        }
        mDataBinding.tvSelectUnnormal.setOnClickListener {
            selectIndex = 2
            mDataBinding.tvSelectUnnormal.background = resources.getDrawable(R.drawable.shape_butt_main_24)
            mDataBinding.tvSelectNormal.background = null
            mDataBinding.tvSelectUnnormal.setTextColor(resources.getColor(R.color.white))
            mDataBinding.tvSelectNormal.setTextColor(resources.getColor(R.color.color999999))
            viewModel.loadGiftData("1", selectIndex.toString(), intent.getStringExtra("uid").toString())

        }
    }

}
