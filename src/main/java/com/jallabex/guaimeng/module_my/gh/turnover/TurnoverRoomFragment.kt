/*
 * Shows the room-side turnover list for one guild, laid out like the person page but sending type
 * "1" instead of "2". A horizontal row of period chips and a vertical result list share one
 * ViewModel call, get_guild_money_log_list, whose results arrive through guildWater. A request
 * is sent on first load, on every chip tap, and when the activity posts a GuildScene carrying a
 * custom start and end time.
 */
package com.jallabex.guaimeng.module_my.gh.turnover

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentTurnoverRoomBinding
import com.jallabex.guaimeng.module_home.model.GuildScene
import com.jallabex.guaimeng.module_my.gh.adapter.TurnoverIndicatorAdapter
import com.jallabex.guaimeng.module_my.gh.adapter.TurnoverRoomAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 流水——房间
 */
class TurnoverRoomFragment :
    BaseDataBindingFragment<TurnoverViewModel, FragmentTurnoverRoomBinding>() {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param Parameter 1.
         * @return A new instance of fragment TurnoverRoomFragment.
         */
        @JvmStatic
        fun newInstance(param: String, gid: String) =
            TurnoverRoomFragment().apply {
                // Arguments carry the gid under "GID"; each request reads it back here rather than
                // keeping a field.
                arguments = Bundle().apply {
                    putString("param", param)
                    putString("GID", gid)
                }
            }
    }

    /**
     * Remembers the chip index so that a later date-range event can send the same period number.
     */
    private var selectPosition = 0
    private var turnoverIndicatorAdapter = TurnoverIndicatorAdapter()
    private var turnoverRoomAdapter = TurnoverRoomAdapter()

    /**
     * The observer compares this with 1 to choose between replacing the room list and appending to
     * it.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_turnover_room

    override fun initView() {}

    override fun startObserve() {

        // One observer serves all three triggers, so whichever request returns last decides what
        // the list and total show.
        viewModel.guildWater.observe(this) {
            if (page == 1) {
                turnoverRoomAdapter.setNewData(it.list)
            } else {
                turnoverRoomAdapter.addData(it.list)
            }
            mDataBinding.tvTotalValue.text = it.total_amount.toString()
        }
    }

    override fun initData() {
        //注册EventBus
        EventBus.getDefault().register(this)

        mDataBinding.rvIndicator.apply {
            // The chips scroll horizontally, while the room list below uses the default vertical
            // layout.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = turnoverIndicatorAdapter
        }
        val list = arrayListOf("今日","本周","上周","本月","上月")
        turnoverIndicatorAdapter.setNewData(list)
        mDataBinding.rvContainer.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = turnoverRoomAdapter
        }
        // Type "1" marks these requests as the room page's; the period starts at "1" for the first
        // chip.
        viewModel.get_guild_money_log_list(
            arguments?.getString("GID").toString(),
            page.toString(),
            "1",
            "1",
            "",
            ""
        )
    }

    override fun initEvent() {
        turnoverIndicatorAdapter.setOnItemClickListener { adapter, view, position ->
            turnoverIndicatorAdapter.setSelectPosition(position)
            selectPosition = position
            // Chip index 0 maps to period "1", so the third chip (index 2) requests "3".
            viewModel.get_guild_money_log_list(
                arguments?.getString("GID").toString(),
                page.toString(),
                "1",
                (position + 1).toString(),
                "",
                ""
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setIndicatorVisibility(event: GuildScene) {
        // The chip row is hidden once a date range applies, and the range is sent together with
        // the period from the last chip tap.
        mDataBinding.rvIndicator.visibility = View.GONE
        viewModel.get_guild_money_log_list(
            arguments?.getString("GID").toString(),
            page.toString(),
            "1",
            (selectPosition + 1).toString(),
            event.startTime,
            event.endTime
        )
    }

    /**
     * Pairs with the register call in initData; leaving it out would keep this fragment subscribed
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
