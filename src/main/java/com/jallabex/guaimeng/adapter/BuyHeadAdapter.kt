/*
 * Lists purchase durations for an item. Each row shows its total cost and day count, and gets a
 * different background when is_using() is 1.
 */
package com.jallabex.guaimeng.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.ZhuangBanDate

class BuyHeadAdapter :
    BaseQuickAdapter<ZhuangBanDate, BaseViewHolder>(R.layout.item_buy_head, arrayListOf()) {

    /**
     * Per-day price, set by the owner before rows bind. A row shows date_num * price, so 7 days at
     * 10 displays "70" and "7天".
     */
    var price: Int = 0
    override fun convert(helper: BaseViewHolder, item: ZhuangBanDate) {
        helper.setText(R.id.tv_price, (item.date_num * price).toString())
            .setText(R.id.tv_time, item.date_num.toString() + "天")
        if (item.is_using() == 1) {
            helper.getView<View>(R.id.ll).setBackgroundResource(R.mipmap.shape_red_yuanjiao)
        } else {
            helper.getView<View>(R.id.ll).setBackgroundResource(R.mipmap.zhuangban_bg11)

        }

    }
}
