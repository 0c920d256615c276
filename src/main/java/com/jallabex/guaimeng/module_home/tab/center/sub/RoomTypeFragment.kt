/*
 * Shows a home tab with a promotional banner, a horizontal strip of rooms, a two-column grid of
 * rooms and a tab pager. initData asks the view model for the banner and for two room lists.
 * startObserve copies each LiveData result into the matching adapter's list and redraws it. Room
 * and banner clicks lead to viewModel.enterRoom, a web page or a homepage route. The lateinit
 * adapters are created in initView, so that must happen before any room data is delivered.
 */
package com.jallabex.guaimeng.module_home.tab.center.sub

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.BannerBean
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseViewModelFragment
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.view.GlideImageLoader
import kotlinx.android.synthetic.main.fragment_room_type.*
import java.util.HashMap

class RoomTypeFragment : BaseViewModelFragment<RoomListViewModel>() {

    private lateinit var mAdapter: MyPagerAdapter
    /**
     * fsRes and titleRes are parallel lists: titleRes[i] is the tab label for fsRes[i], and
     * getTabView reads titleRes by the same index.
     */
    private val fsRes = ArrayList<Fragment>()
    private val titleRes = ArrayList<String>()
    lateinit var adapter2: HomeRecomAdapter
    lateinit var adapter: HomeRecomAdapter
    /**
     * page is turned into a string when each request map is built, so changing it only affects
     * maps built afterwards.
     */
    var page: Int = 1


    override fun getLayoutId(): Int {
        return R.layout.fragment_room_type
    }

    override fun initView() {

        // Backs the horizontal strip rv_view2; the roomData2 observer fills its list.
        adapter2 = HomeRecomAdapter(activity,0)
        rv_view2.adapter = adapter2
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rv_view2.layoutManager = linearLayoutManager
        // Assumes the host is an AppCompatActivity; the cast throws if it is not, or if the
        // fragment is detached and activity is null.
        adapter2.setOnItemClickListener { data, _ ->
            viewModel.enterRoom(data.rid, "", activity as AppCompatActivity)
        }

        // Backs the two-column grid rv_view; the roomData3 observer fills its list.
        adapter = HomeRecomAdapter(activity,-3)
        rv_view.adapter = adapter
        val gridLayoutManager = GridLayoutManager(activity, 2)
        rv_view.layoutManager = gridLayoutManager
        adapter.setOnItemClickListener { data, _ ->
            viewModel.enterRoom(data.rid, "", activity as AppCompatActivity)
        }
    }


    override fun initData() {
        // Nothing is returned here; the results come back through the LiveData observed in
        // startObserve.
        viewModel.getBannerList()
        viewModel.loadRoomData2(getMap1())
        viewModel.loadRoomData3(getMap2())
    }

    private fun initBanner(data: MutableList<BannerBean>) {
        // The image URLs keep the order of data, so banner position n maps back to data[n] in the
        // listener below.
        val images = ArrayList<String>()
        data.forEach {
            images.add(it.image)
        }
        banner.setImageLoader(GlideImageLoader())
        banner.setImages(images)
        banner.setBannerStyle(1)
        banner.setIndicatorGravity(6)
        banner.isAutoPlay(true)
        banner.start()
        // Type "2" opens a web page, "3" enters a room, "4" opens a user's homepage
        banner.setOnBannerListener { position ->
            when (data[position].type) {
                "2" ->
                    context?.let { context ->
                        X5WebViewActivity.forward(context, data[position].url, "")
                    }
                "3" -> {
                    viewModel.enterRoom(data[position].aid, "", activity as AppCompatActivity)
                }
                "4" ->
                    ARouter.getInstance().build("/my/homepage").withString("from_id", data[position].aid).navigation()
            }
        }

        banner.setOnClickListener {
            // This listener always acts on the first entry, whichever image is showing; an empty
            // data list would make data[0] throw.
            when (data[0].type) {
                "2" ->
                    context?.let { context ->
                        X5WebViewActivity.forward(context, data[0].url, "")
                    }
                "3" -> {
                    viewModel.enterRoom(data[0].aid, "", activity as AppCompatActivity)
                }
                "4" ->
                    ARouter.getInstance().build("/my/homepage").withString("from_id", data[0].aid).navigation()
            }
        }
    }


    override fun startObserve() {

        // The owner is the host activity, so this observer stays registered for the activity's
        // lifetime rather than the fragment's.
        viewModel.roomData2.observe(requireActivity(), Observer {
            // Clearing the list first replaces the old contents, so each emission shows only the
            // latest result.
            adapter2.list.clear()
            adapter2.list.addAll(it)
            adapter2.notifyDataSetChanged()
        })

        viewModel.roomData3.observe(requireActivity(), Observer {
            adapter.list.clear()
            adapter.list.addAll(it)
            adapter.notifyDataSetChanged()
        })

        viewModel.bannerListBean.observe(this, Observer {
            // A null banner list is ignored and leaves the banner as it was.
            if (it == null) return@Observer
            initBanner(it)
        })

        viewModel.roomCategories.observe(this, Observer {
            // Each emission appends one title and one fragment together, which keeps both lists
            // the same length, then rebuilds the pager adapter over them.
            titleRes.add("热门")
            fsRes.add(RoomListFragment.getInstance(
                Const.ROOM_TYPE_HOT, -1
            ))

            mAdapter = MyPagerAdapter(
                childFragmentManager,
                fsRes,
                titleRes
            )
            view_pager.adapter = mAdapter
            tabLayout.setViewPager(view_pager)
            tabLayout.setSnapOnTabClick(true)
            // Setting the limit to the fragment count keeps every tab page alive instead of
            // recreating it when swiped away.
            view_pager.offscreenPageLimit = fsRes.size
        })
    }

    /**
     * For example, with i = 0 and mSelectedTabPosition = 0, both the label and the underline view
     * are marked selected.
     */
    private fun getTabView(i: Int, mSelectedTabPosition: Int): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_tablayout_header, null)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val v_view: View = view.findViewById(R.id.v_view)
        tv_name.text = titleRes[i]
        tv_name.isSelected = i == mSelectedTabPosition
        v_view.isSelected = i == mSelectedTabPosition
        tv_name.setTextSize(14f)
        return view
    }

    fun setCustomViews() {

    }

    override fun initEvent() {

    }

    /**
     * With page = 1 this gives {tid=4, is_top=2, page=1}, which is passed to loadRoomData2.
     */
    private fun getMap1(): Map<String, String> {
        val map = HashMap<String, String>()
        map["tid"] = "4"
        map["is_top"] = "2"
        map["page"] = page.toString()
        return map
    }

    /**
     * Same as getMap1 except is_hot replaces is_top; passed to loadRoomData3.
     */
    private fun getMap2(): Map<String, String> {
        val map = HashMap<String, String>()
        map["tid"] = "4"
        map["is_hot"] = "2"
        map["page"] = page.toString()
        return map
    }

}
