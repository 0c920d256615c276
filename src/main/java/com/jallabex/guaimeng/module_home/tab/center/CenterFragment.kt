/*
 * Hosts two tabs, recommend and find, in a pager that cannot be swiped. A toggle button switches
 * between the tabs, and two icons route to the search and ranking screens. initView wires the
 * adapter, pager and tab strip. initData starts the toggle selected so that it matches tab 0.
 */
package com.jallabex.guaimeng.module_home.tab.center

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentCenterBinding
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment

class CenterFragment : BaseDataBindingFragment<MainCenterViewModel, FragmentCenterBinding>()  {

    override fun getLayoutId(): Int = R.layout.fragment_center

    lateinit var pagerAdapter: MyPagerAdapter;



    override fun initView() {

        val mTabEntities = arrayListOf<Fragment>(CenterRecommendFragment(), CenterFindTaFragment())
        val mTitles1 = arrayListOf("推荐", "找TA")

        pagerAdapter = MyPagerAdapter(childFragmentManager, mTabEntities, mTitles1)
        mDataBinding.viewPager.adapter = pagerAdapter
        mDataBinding.tabLayout.setViewPager(mDataBinding.viewPager)
        // Swiping is turned off, so the tab changes only through the tab strip or the toggle.
        mDataBinding.viewPager.setSwipeable(false)

    }

    override fun initData() {
        mDataBinding.homeTab.isSelected = true;
    }

    override fun startObserve() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initEvent() {

        mDataBinding.homeTab.setOnClickListener {
            // Each tap switches to the other tab: selected shows tab 0 and unselected shows tab 1.
            mDataBinding.homeTab.isSelected = mDataBinding.tabLayout.currentTab != 0
            if (mDataBinding.homeTab.isSelected) {
                mDataBinding.tabLayout.currentTab = 0
            } else {
                mDataBinding.tabLayout.currentTab = 1
            }
        }

        mDataBinding.ivSearch.setOnClickListener {
            ARouter.getInstance().build("/home/search")
                .navigation()
        }

        mDataBinding.ivRank.setOnClickListener {
            // Opens the ranking screen with selectTab set to 0 as an extra.
            ARouter.getInstance().build("/live/Rank")
                .withInt("selectTab",0)
                .navigation()
        }
    }

}
