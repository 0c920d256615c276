/*
 * Shows a single follow or fan list inside a tabbed pager. The "selectTab" extra chooses which
 * one: 0 or missing builds a FollowFansFragment of type "1", and any other value builds type "2".
 * The same title string labels both the toolbar and the lone tab.
 */
package com.jallabex.lib_base.ui.followfans

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import com.jallabex.lib_base.R
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.view.CustomToolbar

@Route(path = "/lib/follow_fans")
class FollowFansActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_follow_fans
    }

    override fun initData() {
        // Defaults to 0 when the extra is absent, so the type "1" list is the fallback.
        val selectTab = intent.getIntExtra("selectTab", 0)
        if (selectTab == 0) {
            findViewById<CustomToolbar>(R.id.toolbar).setMwName("关注")
            titleList.add("关注")
            mFragments.add(FollowFansFragment.getInstance("1"))
        } else {
            findViewById<CustomToolbar>(R.id.toolbar).setMwName("粉丝")
            titleList.add("粉丝")
            mFragments.add(FollowFansFragment.getInstance("2"))
        }
        // mAdapter is lateinit and assigned only here, after both lists hold their single entry.
        mAdapter = MyPagerAdapter(supportFragmentManager, mFragments, titleList)
        findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById(R.id.view_pager))
        findViewById<SlidingTabLayout>(R.id.tab_layout).setSnapOnTabClick(true)
        // Set to the page count, always 1 here, so the only page is never destroyed when off
        // screen.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = mFragments.size
    }

    override fun initView() {
    }

    override fun startObserve() {

    }

    override fun initEvent() {
    }
    /**
     * Parallel lists: titleList[i] is the tab label for mFragments[i].
     */
    private val titleList: ArrayList<String> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private lateinit var mAdapter: MyPagerAdapter
}
