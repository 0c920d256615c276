/*
 * Builds the recommendation tab of the home center screen. initData sets up three lists and asks
 * the view model for banners, rooms and user recommendations: a snapping looped gallery, a
 * horizontal room row and a two-column room grid. startObserve then feeds each view model stream
 * into its adapter or the banner. initEvent attaches listeners to the adapters created in
 * initData, so it must run after it. getMap, the refresh listener and the roomData observer share
 * page and loadingMore to page the grid, and the user info reloaded on each resume decides what a
 * tap on the activity's room icon does.
 */
package com.jallabex.guaimeng.module_home.tab.center

import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.leochuan.PageSnapHelper
import com.leochuan.ScaleLayoutManager
import com.lzx.starrysky.StarrySky
import com.jallabex.guaimeng.databinding.FragmentCenterTuiJianBinding
import com.jallabex.guaimeng.module_home.model.BannerBean
import com.jallabex.guaimeng.module_home.model.UserRecommendBean
import com.jallabex.guaimeng.module_home.tab.center.adapter.CenterGalleryAdapter
import com.jallabex.guaimeng.module_home.tab.center.adapter.CenterHotRoomAdapter
import com.jallabex.guaimeng.module_home.tab.center.adapter.CenterRecommendAdapter
import com.jallabex.guaimeng.module_home.tab.center.sub.CenterMoreActivity
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.UserBean
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.ClickUtil
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.GlideImageLoader
import com.jallabex.yeban.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.listener.OnBannerListener

import java.util.ArrayList
import java.util.HashMap

/**
 * 推荐
 */
class CenterRecommendFragment : BaseDataBindingFragment<MainCenterViewModel, FragmentCenterTuiJianBinding>() {

    private lateinit var centerHotRoomAdapter: CenterHotRoomAdapter
    private lateinit var centerRecommendAdapter: CenterRecommendAdapter
    private lateinit var centerGalleryAdapter: CenterGalleryAdapter
    /**
     * Last grid page shown so far. It is reset to 1 on refresh and advanced only in the roomData
     * observer.
     */
    var page = 1
    /**
     * True while grid requests are load-mores. getMap and the roomData observer both read it, so
     * it must be set before loadRoomData is called.
     */
    private var loadingMore = false

    override fun initData() {
        val snapHelper = PageSnapHelper()
        val layoutManager = ScaleLayoutManager(requireContext(), SizeUtils.dp2px(0f))
        // Infinite mode makes the gallery loop, and a min scale of 1 keeps side items full size;
        // the PageSnapHelper below snaps one item per fling.
        layoutManager.setInfinite(true)
        layoutManager.setMinScale(1f)
        mDataBinding?.rvGallery?.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(mDataBinding?.rvGallery)
        centerGalleryAdapter = CenterGalleryAdapter()
        mDataBinding?.rvGallery?.adapter = centerGalleryAdapter
        // The gallery starts with three fixed entries, which the userRecommend observer replaces
        // once get_user_recommend delivers.
        centerGalleryAdapter.setNewData(arrayListOf(
            UserRecommendBean("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2Fb3e5a7f8-2771-40ad-ad98-209f5d5a8303%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1703835895&t=1ae143fb222eb50bc51580aba4aaca8a", "DEMO_USER"),
            UserRecommendBean("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2Fb3e5a7f8-2771-40ad-ad98-209f5d5a8303%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1703835895&t=1ae143fb222eb50bc51580aba4aaca8a", "DEMO_USER"),
            UserRecommendBean("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2Fb3e5a7f8-2771-40ad-ad98-209f5d5a8303%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1703835895&t=1ae143fb222eb50bc51580aba4aaca8a", "DEMO_USER"),
        ))
        //横向推荐直播间
        mDataBinding?.rvRecommend?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        centerRecommendAdapter = CenterRecommendAdapter()
        mDataBinding?.rvRecommend?.adapter = centerRecommendAdapter

        //下面的列表
        mDataBinding?.rvContainer?.layoutManager = GridLayoutManager(requireContext(), 2)
        centerHotRoomAdapter = CenterHotRoomAdapter()
        mDataBinding?.rvContainer?.adapter = centerHotRoomAdapter

        //加载banner数据
        viewModel.getBannerList()
        // 获取推荐列表 热门
        viewModel.loadRoomData(getMap())
        // 获取推荐列表 置顶
        viewModel.loadRoomData2(getMap2())
        //获取用户推荐
        viewModel.get_user_recommend()
    }

    private var mUserBean: UserBean? = null
    override fun initEvent() {
        mDataBinding?.smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh resets paging so getMap asks for page 1 and the observer replaces the
                // grid instead of appending to it.
                loadingMore = false
                page = 1
                viewModel.loadRoomData(getMap())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: with page at 1, getMap requests page 2, and when that result arrives
                // the observer raises page to 2 and appends. loadingMore stays true until the next
                // refresh, so each further load-more asks for page + 1.
                loadingMore = true
                viewModel.loadRoomData(getMap())
            }

        })
        //热门直播间点击
        //跳转直播间
        centerHotRoomAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtil.canClick()) {
                // Rooms are entered by the tapped item's rid, and ClickUtil.canClick gates
                // repeated taps.
                viewModel.enterRoom(
                    centerHotRoomAdapter.data[position].rid,
                    "",
                    activity as AppCompatActivity
                )
            }
        }
        //推荐直播间点击
        centerRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtil.canClick()) {
                viewModel.enterRoom(
                    centerRecommendAdapter.data[position].rid,
                    "",
                    activity as AppCompatActivity
                )
            }
        }

        // The view is looked up in the hosting activity's layout, not in this fragment's binding.
        val mLiveRoom: ImageView? = activity?.findViewById(R.id.iv_room)

        mLiveRoom!!.setOnClickListener {
            // Until userInfoData has delivered a user, a tap does nothing.
            val user = mUserBean ?: return@setOnClickListener
            // An is_real of "1" enters the user's own room unless its rid is "0". "2" and "3" only
            // show a toast, and any other value does nothing.
            when (user.is_real) {
                "1" -> {
                    if (mUserBean!!.rid == "0") {
                        "房间信息读取失败...".showToast()
                    } else {
                        viewModel.enterRoom(
                            mUserBean!!.rid,
                            "",
                            activity as AppCompatActivity
                        )
                    }
                }

                "2" -> {
                    "您还未进行实名认证".showToast()
                }

                "3" -> {
                    "实名认证审核中...".showToast()
                }
            }
        }

        //跳转到更多
        mDataBinding?.tvMore?.setOnClickListener {
            ActivityUtils.startActivity(CenterMoreActivity::class.java)
        }
    }

    // 返回参数
    private fun getMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["tid"] = 4.toString()
        map["is_hot"] = 2.toString()
        // Example: with page at 3, a refresh-state request sends "3" and a load-more sends "4".
        // The other filters are fixed: tid 4, is_hot 2, is_shangjia 1.
        map["page"] = (if (loadingMore) page + 1 else page).toString()
        map["is_shangjia"] = 1.toString()
        return map
    }

    // 置顶
    private fun getMap2(): Map<String, String> {
        val map = HashMap<String, String>()
        map["tid"] = 4.toString()
        // Always asks for the first page. It is requested once from initData, and pull to refresh
        // does not reload it.
        map["is_top"] = 2.toString()
        map["page"] = 1.toString()
        return map
    }

    override fun onResume() {
        super.onResume()
        // Reloads user info on every resume so mUserBean reflects the current verification state
        // when the room icon is tapped.
        viewModel.loadUserInfo()
    }

    // Banner 适配
    private fun initBanner(data: List<BannerBean>) {
        // Only the image URLs go to the banner; data itself is kept so clicks can be resolved by
        // position.
        val images: MutableList<String> = ArrayList()

        data?.forEach {
            images.add(it.image)
        }

        mDataBinding?.banner?.setImageLoader(GlideImageLoader())
        mDataBinding?.banner?.setImages(images) //添加图片集合
        mDataBinding?.banner?.setBannerStyle(1)
        mDataBinding?.banner?.setIndicatorGravity(6)
        mDataBinding?.banner?.isAutoPlay(true) //设置自动轮播
        mDataBinding?.banner?.start()

        val bannerAdapter = object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // The item type picks the action. "1" does nothing. "2" opens url in the web view.
                // "3" enters a room using aid as the room id. "4" routes to /my/homepage with aid
                // as from_id. "5" opens url with the current login_token appended as a query
                // parameter. Other types are ignored.
                when (data[position].type) {
                    "1" -> {

                    }
                    // 跳转网页
                    "2" -> {
                        context?.let {
                            X5WebViewActivity.forward(it, data[position].url, "")
                        }
                    }
                    // 跳转房间
                    "3" -> {
                        viewModel.enterRoom(
                            data[position].aid
                            , ""
                            , activity as AppCompatActivity
                        )
                    }
                    // 跳转个人主页
                    "4" -> {
                        ARouter
                            .getInstance()
                            .build("/my/homepage")
                            .withString("from_id", data[position].aid)
                            .navigation()
                    }
                    // 跳转活动 活动
                    "5" -> {
                        context?.let {
                            X5WebViewActivity.forward(it, data[position].url + "?login_token=" + UserManager.user.login_token, "")
                        }
                    }
                }
            }
        }
        //监听
        mDataBinding?.banner?.setOnBannerListener(bannerAdapter)
        // A click on the banner view itself is handled as a click on the first item.
        mDataBinding?.banner?.setOnClickListener {
            bannerAdapter.OnBannerClick(0)
        }
    }

    override fun startObserve() {
        viewModel.userInfoData.observe(this) {
            mUserBean = it
        }

        viewModel.bannerListBean.observe(this) {
            if (null == it) return@observe
            initBanner(it)
        }

        viewModel.roomData.observe(this) {
            // This observer handles both refresh and load-more results. page advances only for
            // load-more, so page 1 means the grid is replaced.
            if (loadingMore) page++
            if (page == 1) {
                centerHotRoomAdapter.setNewData(it)
            } else {
                centerHotRoomAdapter.addData(it)
            }
        }
        viewModel.roomData2.observe(this) {
            centerRecommendAdapter.setNewData(it)
        }

        // 用户推荐
        viewModel.userRecommend.observe(this) {
            centerGalleryAdapter.setNewData(it)
        }

        // Signals the end of a room request, so both the refresh and load-more spinners are
        // stopped regardless of which one started.
        viewModel.finally_2.observe(this) {
            mDataBinding?.smart?.finishLoadMore()
            mDataBinding?.smart?.finishRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the StarrySky player whenever the fragment leaves the foreground.
        StarrySky.with().pauseMusic()

    }

    /**
     * The layout comes from the guaimeng R class, while iv_room above is resolved through the
     * yeban R class.
     */
    override fun getLayoutId() = com.jallabex.guaimeng.R.layout.fragment_center_tui_jian

    override fun initView() {
    }

}
