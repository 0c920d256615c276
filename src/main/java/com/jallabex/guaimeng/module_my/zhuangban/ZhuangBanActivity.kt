/*
 * Shows seven decoration pages in a ViewPager, with a horizontal RecyclerView of titles acting as
 * a second tab strip. A tab click or a page swipe keeps the pager, both strips and the highlight
 * in step, and asks the view model for the list of that page's type code. When a list arrives, its
 * first bean with is_using == 1 is posted on EventBus. The activity subscribes to those posts, as
 * do the fragments' click posts, and previews the bean's image in one of three views. It registers
 * with EventBus in initData and unregisters in onDestroy.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.ZhungBanBean
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.util.GlideUtil
import kotlinx.android.synthetic.main.activity_my_zhuangban.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/my/zhuangban")
class ZhuangBanActivity : BaseActivity<ZhuangBanViewModel>() {
    private lateinit var mAdapter: MyPagerAdapter
    private lateinit var myZhuangBanTabAdapter: ZhuangBanTabAdapter
    private val titleList: ArrayList<String> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private var selectType = "1"

    override fun getLayoutId(): Int {
        return R.layout.activity_my_zhuangban
    }

    override fun startObserve() {
        // Only the first in-use bean is posted, because return@Observer leaves the lambda and
        // later beans are ignored. An empty list, or one with nothing in use, posts nothing and
        // leaves the preview as it was.
        getViewModel().getZhungBanBean().observe(this, Observer {
            it.forEach {
                if (it.is_using == 1) {
                    EventBus.getDefault().post(it)
                    return@Observer
                }
            }
        })
    }


    override fun initData() {
        EventBus.getDefault().register(this)
        titleList.add("坐骑")
        titleList.add("头像框")
        titleList.add("房间靓号")
        titleList.add("个人靓号")
        titleList.add("聊天气泡")
        titleList.add("光圈")
        titleList.add("拖尾")

        // The type codes follow the same order as titleList and as the when in onPageSelected, so
        // tab i, page i and request i all match. The three lists must change together.
        mFragments.add(ZhuangBanFragment.newInstance("3"))
        mFragments.add(ZhuangBanFragment.newInstance("1"))
        mFragments.add(ZhuangBanFragment.newInstance("6"))
        mFragments.add(ZhuangBanFragment.newInstance("7"))
        mFragments.add(ZhuangBanFragment.newInstance("2"))
        mFragments.add(ZhuangBanFragment.newInstance("4"))
        mFragments.add(ZhuangBanFragment.newInstance("8"))
        mAdapter = MyPagerAdapter(supportFragmentManager, mFragments, titleList)

        view_pager.adapter = mAdapter
        tab_layout.setViewPager(view_pager)
        tab_layout.currentTab = 0
        tab_layout.setSnapOnTabClick(true)
        // Setting the limit to the page count keeps all seven fragments alive, so their lists
        // survive swiping away and back.
        view_pager.offscreenPageLimit = mFragments.size
        // Page 0 is shown first without onPageSelected firing, so its type code is requested here.
        getViewModel().getUserDecorateList("3")
        // With no item animator, the two notifyItemChanged calls from setSelectPosition redraw
        // without the default change animation.
        rv_indicator.setItemAnimator(null)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_indicator.layoutManager = layoutManager
        myZhuangBanTabAdapter = ZhuangBanTabAdapter()
        rv_indicator.adapter = myZhuangBanTabAdapter
        myZhuangBanTabAdapter.setNewData(titleList)
        myZhuangBanTabAdapter.setOnItemClickListener { adapter, view, position ->
            myZhuangBanTabAdapter.setSelectPosition(position)
            view_pager.setCurrentItem(position)
            val itemCount = myZhuangBanTabAdapter.data.size
            // With seven items, positions 2 to 4 are centered by moveToCenter, positions 0 and 1
            // scroll to the start, and positions 5 and 6 scroll to the end. With two or fewer
            // items the strip never scrolls.
            if (itemCount > 2) {
                if (position > 1 && position < itemCount - 2) {
                    moveToCenter(view)
                } else if (position in 0..1) {
                    rv_indicator.smoothScrollToPosition(0)
                } else {
                    rv_indicator.smoothScrollToPosition(itemCount - 1)
                }
            }
        }
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // This only brings the position into view rather than centering it. After a tab
                // click that changes the page, it also runs, repeating that click's highlight
                // update.
                rv_indicator.smoothScrollToPosition(position)
                myZhuangBanTabAdapter.setSelectPosition(position)
                // 按页面加载对应类型的装扮
                when (position) {
                    0 -> getViewModel().getUserDecorateList("3")
                    1 -> getViewModel().getUserDecorateList("1")
                    2 -> getViewModel().getUserDecorateList("6")
                    3 -> getViewModel().getUserDecorateList("7")
                    4 -> getViewModel().getUserDecorateList("2")
                    5 -> getViewModel().getUserDecorateList("4")
                    else -> getViewModel().getUserDecorateList("8")
                }
            }

        })
    }

    override fun initEvent() {
    }

    override fun initView() {
    }


    /**
     * 形象显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setDressVisibility(zhungBanBean: ZhungBanBean) {
        // Types "1" and "4" load into v_txk inside ll_head, "3" loads into zuoji, and every other
        // type loads into qipao. Exactly one of the three containers is left visible.
        if (zhungBanBean.type != "1" && zhungBanBean.type != "4") {
            if (zhungBanBean.type == "3") {
                GlideUtil.loadImglogo(this, zhungBanBean.base_image, findViewById(R.id.zuoji))
                zuoji.visibility = View.VISIBLE
                qipao.visibility = View.GONE
                ll_head.visibility = View.GONE
            } else {
                GlideUtil.loadImglogo(this, zhungBanBean.base_image, findViewById(R.id.qipao))
                zuoji.visibility = View.GONE
                qipao.visibility = View.VISIBLE
                ll_head.visibility = View.GONE
            }
        } else {
            ll_head.visibility = View.VISIBLE
            zuoji.visibility = View.GONE
            qipao.visibility = View.GONE
            GlideUtil.loadImglogo(
                this@ZhuangBanActivity,
                zhungBanBean.base_image,
                findViewById(R.id.v_txk)
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initData, so the destroyed activity receives no
        // more posts.
        EventBus.getDefault().unregister(this)
    }


    /**
     * 使选中项移动到 RecyclerView 的中央
     *
     * @param view 选中项的 view
     */

    private fun moveToCenter(view: View) {
        // Here x is the item's left edge on screen minus half the screen width plus half the item
        // width, which is how far the item's center sits from the screen's center. For example,
        // with a 1080 px screen, an item at 700 px and 200 px wide gives 700 − 540 + 100 = 260, a
        // scroll of 260 px to the right. A negative x scrolls left.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val w = view.width
        val sureLocation = location[0]
        val wm: WindowManager =
            this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        val width = outMetrics.widthPixels
        val x = sureLocation - width / 2 + w / 2
        rv_indicator.smoothScrollBy(x, 0)
    }
}
