/*
 * Shows recommended users as an endless, scaled carousel that snaps to one card at a time, and
 * enters the room of the centred card when the start button is tapped. initData builds the layout
 * manager, snap helper and adapter, then asks the view model to load users. startObserve puts each
 * list emitted by userRecommend2 into the adapter. A page listener keeps index in step with the
 * snapped card, and the start button reads that index.
 */
package com.jallabex.guaimeng.module_home.tab.center

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SizeUtils
import com.leochuan.PageSnapHelper
import com.leochuan.ScaleLayoutManager
import com.leochuan.ViewPagerLayoutManager
import com.lzx.starrysky.StarrySky
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentCenterFindTaBinding
import com.jallabex.guaimeng.module_home.model.UserRecommendBean
import com.jallabex.guaimeng.module_home.tab.center.adapter.CenterFindTaAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment

class CenterFindTaFragment : BaseDataBindingFragment<MainCenterViewModel, FragmentCenterFindTaBinding>() {

    private lateinit var centerFindTaAdapter: CenterFindTaAdapter

    override fun getLayoutId(): Int = R.layout.fragment_center_find_ta

    /**
     * Position of the currently snapped card, set by the page listener; it stays 0 until the first
     * page change.
     */
    private var index = 0;

    override fun initView() {
    }

    override fun startObserve() {
        viewModel.userRecommend2.observe(this, {
            centerFindTaAdapter.setNewData(it)
        })
    }

    override fun initData() {

        val snapHelper = PageSnapHelper()
        val layoutParams = ScaleLayoutManager(requireContext(), SizeUtils.dp2px(0f))
        layoutParams.apply {
            setMinScale(0.9f)
            setInfinite(true)
        }
        mDataBinding.rvGallery.layoutManager = (layoutParams)
        snapHelper.attachToRecyclerView(mDataBinding.rvGallery)

        centerFindTaAdapter = CenterFindTaAdapter()
        mDataBinding.rvGallery.adapter = centerFindTaAdapter
        viewModel.get_user_find()

        layoutParams.setOnPageChangeListener(object : ViewPagerLayoutManager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                index = position
            }
            override fun onPageScrollStateChanged(position: Int) {}
        })
    }

    override fun initEvent() {
        mDataBinding.btnStart.setOnClickListener {
            try {
                // If the lookup fails, for example when the list is empty or the item is not a
                // UserRecommendBean, the exception is caught and only logged, so the tap does
                // nothing.
                viewModel.enterRoom(centerFindTaAdapter.data[index].rid.toString(), "", activity as AppCompatActivity);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Pauses any playing audio whenever this fragment leaves the foreground.
        StarrySky.with().pauseMusic()
    }

}
