/*
 * Shows the person-side turnover list for one guild, with a period selector and a total. Every
 * request goes through the ViewModel's get_guild_money_log_list with the guild id, page, the fixed
 * type "2", a period number and optional start and end times, and the guildWater LiveData
 * fills both the list and the total. Three things trigger a request: the initial load, a tap on a
 * period chip, and a GuildScene posted by the activity's filter dialog.
 */
package com.jallabex.guaimeng.module_my.gh.turnover

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentTurnoverPersonBinding
import com.jallabex.guaimeng.module_home.model.GuildScene
import com.jallabex.guaimeng.module_my.gh.adapter.TurnoverIndicatorAdapter
import com.jallabex.guaimeng.module_my.gh.adapter.TurnoverPersonAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 流水——人员
 */
class TurnoverPersonFragment :
    BaseDataBindingFragment<TurnoverViewModel, FragmentTurnoverPersonBinding>() {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param Parameter 1.
         * @return A new instance of fragment TurnoverPersonFragment.
         */
        @JvmStatic
        fun newInstance(param: String, gid: String) =
            TurnoverPersonFragment().apply {
                // The gid is stored under "GID", and every request below reads it back from here.
                arguments = Bundle().apply {
                    putString("param", param)
                    putString("GID", gid)
                }
            }
    }

    /**
     * Index of the last tapped period chip; the filter event reuses it, so a custom-range request
     * still carries the last chosen period.
     */
    private var selectPosition = 0
    private var turnoverIndicatorAdapter = TurnoverIndicatorAdapter()
    private var turnoverPersonAdapter = TurnoverPersonAdapter()

    /**
     * Decides in the observer whether a result replaces the list (page 1) or is appended to it.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_turnover_person

    override fun initView() {}

    override fun startObserve() {
        viewModel.guildWater.observe(this) {
            if (page == 1) {
                turnoverPersonAdapter.setNewData(it.list)
            } else {
                turnoverPersonAdapter.addData(it.list)
            }
            // The total is overwritten on every result, so it always reflects the latest request.
            mDataBinding.tvTotalValue.text = it.total_amount.toString()
        }
    }

    override fun initData() {
        //注册EventBus
        EventBus.getDefault().register(this)

        mDataBinding.rvIndicator.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = turnoverIndicatorAdapter
        }
        val list = arrayListOf("今日","本周","上周","本月","上月")
        turnoverIndicatorAdapter.setNewData(list)
        mDataBinding.rvContainer.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = turnoverPersonAdapter
        }
        // The initial load asks for period "1", which matches chip index 0 because the requests
        // below send position + 1.
        viewModel.get_guild_money_log_list(
            arguments?.getString("GID").toString(),
            page.toString(),
            "2",
            "1",
            "",
            ""
        )
    }

    override fun initEvent() {
        turnoverIndicatorAdapter.setOnItemClickListener { adapter, view, position ->
            turnoverIndicatorAdapter.setSelectPosition(position)
            selectPosition = position
            // The period is sent as position + 1, so tapping the fifth chip (index 4) requests
            // "5".
            viewModel.get_guild_money_log_list(
                arguments?.getString("GID").toString(),
                page.toString(),
                "2",
                (position + 1).toString(),
                "",
                ""
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setIndicatorVisibility(event: GuildScene) {
        // Once a custom range is chosen, the period chips are hidden; the request pairs the
        // event's start and end times with the remembered period.
        mDataBinding.rvIndicator.visibility = View.GONE
        viewModel.get_guild_money_log_list(
            arguments?.getString("GID").toString(),
            page.toString(),
            "2",
            (selectPosition + 1).toString(),
            event.startTime,
            event.endTime
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from initData, so the bus stops delivering GuildScene to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

}
