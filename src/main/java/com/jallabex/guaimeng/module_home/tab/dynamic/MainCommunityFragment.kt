/*
 * Hosts three community feed pages in a swipeable pager with a tab strip bound to it, and sends
 * the publish button to another screen. initView fills the title and page lists in matching order,
 * gives both to one pager adapter and binds the tab strip to that pager. onHiddenChanged reapplies
 * the light status bar mode each time the fragment is shown again.
 */
package com.jallabex.guaimeng.module_home.tab.dynamic

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.base.BaseViewModelFragment
import com.jallabex.lib_base.util.StatusBarUtil
import com.jallabex.module_community.ui.main.DynamicFragment
import kotlinx.android.synthetic.main.fragment_community.*

class MainCommunityFragment : BaseViewModelFragment<BaseViewModel>() {


    private lateinit var mAdapter: MyPagerAdapter
    private val fsRes = ArrayList<Fragment>()
    private val titleRes = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_community
    }

    override fun initView() {
        titleRes.add("最新")
        titleRes.add("推荐")
        titleRes.add("关注")

        // Index i of fsRes pairs with index i of titleRes, so the pages built with "1", "2" and
        // "3" sit under the three titles in that order.
        fsRes.add(DynamicFragment().getInstance("1"))
        fsRes.add(DynamicFragment().getInstance("2"))
        fsRes.add(DynamicFragment().getInstance("3"))

        mAdapter = MyPagerAdapter(childFragmentManager, fsRes, titleRes)
        view_pager.adapter = mAdapter
        //ViewPager跟TabLayout绑定
        tab_layout.setViewPager(view_pager)
        view_pager.currentItem = 0;
        //当前TabLayout所选项
        tab_layout.currentTab = 0;
        //ViewPager预加载页数，设为页面总数
        view_pager.offscreenPageLimit = fsRes.size;
    }


    override fun initData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtil.StatusBarLightMode(requireActivity(), true)
        }
    }

    override fun startObserve() {

    }

    override fun initEvent() {

        iv_fabu.setOnClickListener {
            ARouter.getInstance().build("/community/fabu").navigation()
        }

    }

}
