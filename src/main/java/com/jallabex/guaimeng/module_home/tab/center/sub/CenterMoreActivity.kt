/*
 * Builds a tabbed room browser: initData asks the view model for room categories, and when they
 * arrive startObserve makes a fixed hot tab followed by one RoomListFragment per category. It
 * shows the titles in a horizontal indicator list and pages the fragments in a ViewPager. The
 * indicator and the pager stay in step both ways: tapping a title sets the pager page, and swiping
 * selects the title and scrolls the list. titleRes and fragments are filled in the same order, so
 * title i always belongs to page i.
 */
package com.jallabex.guaimeng.module_home.tab.center.sub

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.MainIndicatorAdapter
import com.jallabex.guaimeng.databinding.ActivityCenterMoreBinding
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity

class CenterMoreActivity : BaseDataBindingActivity<RoomListViewModel, ActivityCenterMoreBinding>() {

    private lateinit var pagerAdapter: MyPagerAdapter
    private val titleRes = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    override fun startObserve() {
        // Each emission appends to the shared lists and replaces both adapters, so every new
        // category result adds its tabs to the ones already there.
        viewModel.roomCategories.observe(this) {
            titleRes.add("热门")
            // The first tab is always the hot list, which uses tag type -2 and category 0.
            fragments.add(RoomListFragment.getInstance(Const.ROOM_TYPE_HOT, 0))
            it.forEach { data ->
                titleRes.add(data.category_name)
                fragments.add(RoomListFragment.getInstance(Const.ROOM_TYPE_COMM, data.cate_id.toInt()))
            }
            mDataBinding.rvCategory.itemAnimator = null
            mDataBinding.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val adapter = MainIndicatorAdapter()
            adapter.setNewData(titleRes)
            mDataBinding.rvCategory.adapter = adapter
            adapter.setOnItemClickListener { _, view, position ->
                adapter.setSelectPosition(position)
                mDataBinding.viewPager.currentItem = position
                val size = adapter.data.size
                // With six titles, taps on 0 or 1 scroll to the start, taps on 4 or 5 scroll to
                // the end, and taps on 2 or 3 center the tapped item.
                if (size > 2) {
                    if (position <= 1 || position >= (size - 2)) {
                        if (position in 0..1) {
                            mDataBinding.rvCategory.smoothScrollToPosition(0)
                        } else {
                            mDataBinding.rvCategory.smoothScrollToPosition(size - 1)
                        }
                    } else {
                        moveToCenter(view)
                    }
                }
            }
            mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int,positionOffset: Float,positionOffsetPixels: Int) {
                }

                // This handles swipes, which do not go through the click listener, so the
                // highlight and the list position follow the page.
                override fun onPageSelected(position: Int) {
                    adapter.setSelectPosition(position)
                    mDataBinding.rvCategory.smoothScrollToPosition(position)
                }
            })
            pagerAdapter = MyPagerAdapter(supportFragmentManager, fragments, titleRes)
            mDataBinding.viewPager.adapter = pagerAdapter
        }
    }

    override fun initData() {
        viewModel.loadRoomCategories()
    }

    override fun initEvent() {
    }

    override fun initView() {

    }

    override fun getLayoutId(): Int = R.layout.activity_center_more

    // Scrolls the category list so that the given item ends up centered on screen.
    private fun moveToCenter(itemView: View) {
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        val itemWidth = itemView.width
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // This holds half the display width, which is the screen's center line.
        val screenWidth = displayMetrics.widthPixels / 2
        // If the display is 1080 wide, the item starts at x 700 and is 200 wide, then the distance
        // is 700 - 540 + 100 = 260, which scrolls right until the item's middle sits on the
        // center.
        val distance = location[0] - screenWidth + itemWidth / 2
        mDataBinding.rvCategory.smoothScrollBy(distance, 0)
    }
}
