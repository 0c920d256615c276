/*
 * Shows two ranking pages in a ViewPager with a matching tab strip. Both pages are RankFragment
 * instances with an empty room id and types "1" and "2". initData fills the titles, pages and tab
 * entities in parallel lists and attaches them. It then calls initListener, which keeps the tabs
 * and the pager in step in both directions and opens selectTab.
 */
package com.jallabex.module_live.ui.rank

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.FragmentRankMainHomeBinding
import kotlinx.android.synthetic.main.fragment_rank_main_home.*

class HomeRankFragment : BaseDataBindingFragment<BaseViewModel, FragmentRankMainHomeBinding>() {
    // Nothing in this fragment assigns selectTab again, so the pager always opens on page 0.
    private var selectTab = 0 // 默认选中第一项
    // fsRes, titleRes and dataTab are kept index-aligned: page i, title i and tab i describe the
    // same ranking.
    private val fsRes = arrayListOf<Fragment>()
    private val titleRes = arrayListOf<String>()
    private val dataTab = arrayListOf<CustomTabEntity>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_main_home
    }

    override fun initView() {
    }

    override fun initData() {

        titleRes.add("贡献榜")
        titleRes.add("魅力榜")
        // The first argument is an empty room id. The second picks the ranking type passed to each
        // page.
        fsRes.add(RankFragment.getInstance("", "1"))
        fsRes.add(RankFragment.getInstance("", "2"))
        // Builds one tab entity per title. Each anonymous object captures its own i, so it returns
        // its own title. Both icon getters return 0.
        for (i in titleRes.indices) {
            dataTab.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return titleRes[i]
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })
        }
        // The tab data and pager adapter must be set before initListener runs, because that method
        // sets currentItem on the pager.
        tab_layout.setTabData(dataTab)
        view_pager.adapter = MyPagerAdapter(
            childFragmentManager,
            fsRes,
            titleRes
        )


        initListener()
    }

    private fun initListener() {
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            // A tab tap moves the pager to the same index.
            override fun onTabSelect(position: Int) {
                view_pager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // A swipe moves the tab highlight to match, which completes the two-way sync with
            // onTabSelect.
            override fun onPageSelected(position: Int) {
                tab_layout.currentTab = position

                //点击（当item选中的时候）
            }

        })
        view_pager.currentItem = selectTab

    }

    override fun initEvent() {

    }

    override fun startObserve() {
    }



}
