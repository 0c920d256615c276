/*
 * The room's money log (turnover) rows: who sent which gift, how many, its value and when.
 */
package com.jallabex.module_live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomMoneyLogSub

class RoomLSAdapter : BaseQuickAdapter<RoomMoneyLogSub, BaseViewHolder>(R.layout.item_room_ls) {
    override fun convert(helper: BaseViewHolder, item: RoomMoneyLogSub) {
        helper.setText(R.id.tv_nickname, item.nick_name)
            .setText(R.id.tv_gift, item.gift_name + "x" + item.gift_num)
            .setText(R.id.tv_money, item.money)
            .setText(R.id.tv_time, item.add_time)
    }
}
