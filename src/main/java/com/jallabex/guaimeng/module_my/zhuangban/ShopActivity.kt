/*
 * Runs the decoration shop screen. A RecyclerView tab strip and a ViewPager of ShopFragment pages
 * are kept in step in both directions, and a SlidingTabLayout is attached to the same pager.
 * initData fills the titles and pages, wires the listeners, then loads the current user. The
 * observer on userData fills the header with the ID and two level images.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.homepage.UserHomePageViewModel
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.base.UserManager

@Route(path = "/my/shop")
class ShopActivity : BaseActivity<UserHomePageViewModel>() {
    private lateinit var mAdapter: MyPagerAdapter
    private lateinit var zhuangBanTabAdapter: ShopTabAdapter
    private val titleList = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    override fun getLayoutId(): Int = R.layout.activity_my_shop
    override fun startObserve() {
        viewModel.userData.observe(this) {
            // An empty special_uid falls back to the plain uid. Any other value is shown in its
            // place.
            if (it.special_uid == "") {
                findViewById<TextView>(R.id.tv_id).text = "ID:${it.uid}"
            } else {
                findViewById<TextView>(R.id.tv_id).text = "ID:${it.special_uid}"
            }
            loadImage(findViewById(R.id.iv_contri), it.user_charm_contribution_info.contribution_level_image)
            loadImage(findViewById(R.id.iv_charm), it.user_charm_contribution_info.charm_level_image)
        }
    }

    override fun initView() {

    }

    override fun initData() {

        titleList.add("坐骑")
        titleList.add("头像框")
        titleList.add("房间靓号")
        titleList.add("个人靓号")
        titleList.add("聊天气泡")
        titleList.add("光圈")
        titleList.add("拖尾")

        intent.getStringExtra("agree_open_auto_buy")
        // With the extra equal to "1", only two pages are built, from types 0 and 2, both marked
        // with type "1". The seven titles are still handed to the tab strip and the pager adapter.
        if (intent.getStringExtra("agree_open_auto_buy") == "1") {
            val shopFragmentType0 = ShopFragment.getInstance(0)
            val shopFragmentType2 = ShopFragment.getInstance(2)
            shopFragmentType2.type = "1" // 设置 type 为 1
            shopFragmentType0.type = "1" // 设置 type 为 1
            mFragments.add(shopFragmentType0)
            mFragments.add(shopFragmentType2)
        } else {
            // One page per title, in title order. The type codes passed do not follow the title
            // index.
            mFragments.add(ShopFragment.getInstance(3))
            mFragments.add(ShopFragment.getInstance(1))
            mFragments.add(ShopFragment.getInstance(6))
            mFragments.add(ShopFragment.getInstance(7))
            mFragments.add(ShopFragment.getInstance(2))
            mFragments.add(ShopFragment.getInstance(4))
            mFragments.add(ShopFragment.getInstance(8))
        }

        zhuangBanTabAdapter = ShopTabAdapter()
        findViewById<RecyclerView>(R.id.rv_tab).adapter = zhuangBanTabAdapter
        zhuangBanTabAdapter.setNewData(titleList)
        // A tab click selects the tab, switches the pager, then scrolls the strip so that
        // neighbouring tabs stay reachable.
        zhuangBanTabAdapter.setOnItemClickListener { adapter, view, position ->
            zhuangBanTabAdapter.setSelectPosition(position)
            findViewById<ViewPager>(R.id.view_pager).currentItem = position
            val itemCount = zhuangBanTabAdapter.data.size
            // Worked example with 7 tabs: positions 0 and 1 scroll to the start, positions 5 and 6
            // scroll to the last item, and positions 2 to 4 are centred by moveToCenter. With 2 or
            // fewer tabs there is no scrolling.
            if (itemCount > 2) {
                if (position <= 1 || position >= itemCount - 2) {
                    // Within the end cases, any position above 1 can only be one of the last two,
                    // so the strip goes to the end. Otherwise it goes to the start.
                    if (position < 0 || position > 1) {
                        findViewById<RecyclerView>(R.id.rv_tab).smoothScrollToPosition(itemCount - 1)
                    } else {
                        findViewById<RecyclerView>(R.id.rv_tab).smoothScrollToPosition(0)
                    }
                } else {
                    moveToCenter(view)
                }
            }
        }
        mAdapter = MyPagerAdapter(supportFragmentManager, mFragments, titleList)
        findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<SlidingTabLayout>(R.id.tab_layout).setCurrentTab(0)
        findViewById<SlidingTabLayout>(R.id.tab_layout).setSnapOnTabClick(true)
        // Keeps every page alive, so swiping back never rebuilds a fragment.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = mFragments.size
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Swipes drive the tab strip too, which keeps the highlight and the page index equal.
            override fun onPageSelected(position: Int) {
                zhuangBanTabAdapter.setSelectPosition(position)
                findViewById<RecyclerView>(R.id.rv_tab).smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Loads the current user's data. The userData observer set up in startObserve consumes the
        // result.
        viewModel.loadData("${UserManager.user.uid}")
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_my_zhuangban).setOnClickListener {
            val intent = Intent(this, ZhuangBanActivity::class.java)
            startActivity(intent)
        }
    }

    // Scrolls the tab list so the clicked item ends up in the middle of the screen
    private fun moveToCenter(view: View) {
        // Uses the item's absolute screen position rather than its offset in the list, so the
        // result can be compared with the screen centre.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val itemWidth = view.width
        val windowManager = getSystemService("window") as WindowManager?
        val metrics = DisplayMetrics()
        windowManager!!.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val centerX = screenWidth / 2
        // The item's centre minus the screen centre. Example: screen width 1080, item left 700,
        // width 200 gives 700 − 540 + 100 = 260, so the strip scrolls 260 px and the item's centre
        // lands at 540.
        val dx = location[0] - centerX + itemWidth / 2
        findViewById<RecyclerView>(R.id.rv_tab).smoothScrollBy(dx, 0)
    }
}
