/*
 * Builds the home screen's category tabs from loaded room categories and handles the room, search
 * and rank buttons. initData requests user info and categories. When the categories arrive, a
 * horizontal indicator list and a pager of HomeFragment pages are built from the same ordered
 * titles, with a leading hot tab. Tapping an indicator switches the page, and selecting a page
 * scrolls and highlights the indicator, which keeps the two in step. The stored user info lets the
 * room button check verification before entering the user's own room.
 */
package com.jallabex.guaimeng.module_home.tab.home

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.MainIndicatorAdapter
import com.jallabex.guaimeng.databinding.FragmentHomeMainBinding
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.model.UserBean
import com.jallabex.lib_base.util.showToast

class MainHomeFragment : BaseDataBindingFragment<MainHomeViewModel, FragmentHomeMainBinding>() {

    /**
     * 用户数据，进入自己的房间时需要用
     */
    private var mUserBean: UserBean? = null

    override fun initView() {

    }

    private lateinit var pagerAdapter: MyPagerAdapter

    private val titleRes = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    override fun startObserve() {

        viewModel.userInfoData.observe(this, {
            mUserBean = it
        })

        viewModel.roomCategories.observe(this, {
            // The first tab is the hot list (type -2), and each category then adds a type 1 page
            // with its cate_id. This keeps titleRes and fragments on the same indices, so an
            // indicator position equals a pager page.
            titleRes.add("热门")
            fragments.add(HomeFragment.getInstance(Const.ROOM_TYPE_HOT, "0"))
            for (i in 0..it.size - 1) {
                titleRes.add(it[i].category_name)
                fragments.add(HomeFragment.getInstance(Const.ROOM_TYPE_COMM, it[i].cate_id))
            }

            /**
             * 顶部选择房间分类
             */
            mDataBinding.rvCategory.itemAnimator = null
            mDataBinding.rvCategory.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val adapter = MainIndicatorAdapter()
            mDataBinding.rvCategory.adapter = adapter

            adapter.setNewData(titleRes)
            adapter.setOnItemClickListener { _, view, position ->
                mDataBinding.viewPager.currentItem = position
                val size = adapter.data.size
                // Scrolling happens only with more than two items: middle positions are centered,
                // the first two go to the start and the last two go to the end. With 6 items,
                // positions 2 and 3 center, 0 and 1 go to 0, and 4 and 5 go to 5. With 3 items the
                // middle range is empty, so position 2 goes to the end.
                if (size > 2) {
                    if (position in 2..(size - 3)) {
                        moveToCenter(view)
                    } else if (position in 0..1) {
                        mDataBinding.rvCategory.smoothScrollToPosition(0)
                    } else {
                        mDataBinding.rvCategory.smoothScrollToPosition(size - 1)
                    }
                }
            }

            pagerAdapter = MyPagerAdapter(childFragmentManager, fragments, titleRes)
            mDataBinding.viewPager.adapter = pagerAdapter
            mDataBinding.viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // This also runs after an indicator tap changes the page, so the highlight is
                    // set here for both swipes and taps.
                    mDataBinding.rvCategory.smoothScrollToPosition(position)
                    adapter.setSelectPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        })
    }

    override fun initData() {
        viewModel.loadUserInfo()
        viewModel.loadRoomCategories()
    }

    override fun initEvent() {

        mDataBinding.ivRoom.setOnClickListener {
            // Nothing happens until user info has arrived, and is_real() values other than "1",
            // "2" and "3" are ignored.
            mUserBean?.apply {
                when (is_real()) {
                    "1" -> {//已认证
                        if ("0" == rid) {
                            "房间信息读取失败...".showToast()
                        } else {
                            viewModel.enterRoom(rid, "", activity as AppCompatActivity)
                        }
                    }
                    "2" -> {//未认证

                        "您还未进行实名认证".showToast()
                    }
                    "3" -> {//认证中
                        "实名认证审核中...".showToast()
                    }
                }
            }
        }

        mDataBinding.ivSearch.setOnClickListener {
            ARouter.getInstance().build("/home/search").navigation()
        }
        mDataBinding.ivRank.setOnClickListener {
            ARouter.getInstance().build("/live/Rank").withInt("selectTab", 0).navigation()
        }
    }

    /**
     * 居中显示
     */
    private fun moveToCenter(itemView: View) {
        val loc = IntArray(2)
        itemView.getLocationOnScreen(loc)
        val itemWidth = itemView.width
        val manager =
            context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        // This is the distance from the item's centre to the screen's centre. On a 1080 px wide
        // screen, a 200 px item whose left edge is at 700 gives 700 - 540 + 100 = 260, so the list
        // scrolls 260 px toward its end.
        val scrollX = loc[0] - outMetrics.widthPixels / 2 + itemWidth / 2
        mDataBinding.rvCategory.smoothScrollBy(scrollX, 0)
    }

    override fun getLayoutId() = R.layout.fragment_home_main
}
