/*
 * Shows the two ranking pages in a ViewPager with a tab strip, optionally scoped to a room. The
 * intent's "rid" extra goes to both RankFragment pages, and "selectTab" chooses the opening page.
 * Changing pages also swaps the header background and the tab background's selected state. When a
 * non-empty rid is present, both the hardware back key and the on-screen back button call
 * backToRoom instead of finishing directly.
 */
package com.jallabex.module_live.ui.rank

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.ActivityRankBinding
import kotlinx.android.synthetic.main.activity_rank.*

@Route(path = "/live/Rank")
class RankActivity : BaseDataBindingActivity<BaseViewModel, ActivityRankBinding>() {
    private var selectTab = 0 // 默认选中第一项
    private val fsRes = arrayListOf<Fragment>()
    private val titleRes = arrayListOf<String>()
    private val dataTab = arrayListOf<CustomTabEntity>()
    override fun getLayoutId(): Int {
        return R.layout.activity_rank
    }

    override fun initView() {
    }

    override fun initData() {
        val intent = intent
        // Defaults to 0 when the extra is absent. For example, selectTab = 1 opens the second
        // ranking.
        selectTab = intent.getIntExtra("selectTab", 0)
        titleRes.add("土豪榜")
        titleRes.add("魅力榜")

        // isEmpty is true for both null and "", so a missing or empty rid gives both pages an
        // empty room id.
        if (TextUtils.isEmpty(intent.getStringExtra("rid"))){
            fsRes.add(RankFragment.getInstance("", "1"))
            fsRes.add(RankFragment.getInstance("", "2"))
        }else{
            // Here rid is non-empty, and the same value goes to both ranking types "1" and "2".
            fsRes.add(RankFragment.getInstance("${intent.getStringExtra("rid")}", "1"))
            fsRes.add(RankFragment.getInstance("${intent.getStringExtra("rid")}", "2"))
        }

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
        tab_layout.setTabData(dataTab)
        view_pager.adapter = MyPagerAdapter(
            supportFragmentManager,
            fsRes,
            titleRes
        )

        initListener()
    }

    // Only a back-key press while a non-empty rid is present is consumed by returning true, so the
    // default back handling does not also run. Every other key goes to super.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(intent.getStringExtra("rid"))) {
                backToRoom()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initEvent() {

        // This mirrors onKeyDown: it calls backToRoom when a rid is present and otherwise calls a
        // plain finish.
        mDataBinding.ivBaseBack2.setOnClickListener {
            if (!TextUtils.isEmpty(intent.getStringExtra("rid"))) {
                backToRoom()
            } else {
                finish()
            }
        }
    }



    private fun initListener() {
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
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

            // Page 0 gets the phb_top_bg11 background with tab_bg unselected. Page 1 gets
            // phb_top_bg22 with tab_bg selected.
            override fun onPageSelected(position: Int) {
                tab_layout.currentTab = position
                qmui_main.background = resources.getDrawable(if (position==0) R.mipmap.phb_top_bg11 else R.mipmap.phb_top_bg22) //点击（当item选中的时候）
                tab_bg.isSelected = position==1
            }

        })
        // The listeners are registered before this line, so a non-zero selectTab also reaches
        // onPageSelected and updates the tab, the background and tab_bg.
        view_pager.currentItem = selectTab

    }

    override fun startObserve() {
    }



}
