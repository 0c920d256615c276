/*
 * Shows one title per tab and gives only the row at selectPosition the indicator1 background,
 * while every other row gets indicator2.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R

class ShopTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_tab) {

    private var selectPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(com.jallabex.yeban.R.id.tv_title, item)
        if (helper.layoutPosition == selectPosition) {
            helper.setBackgroundRes(com.jallabex.yeban.R.id.tv_title, R.mipmap.shop_tab_indicator1)
        } else {
            helper.setBackgroundRes(com.jallabex.yeban.R.id.tv_title, R.mipmap.shop_tab_indicator2)
        }
    }

    /**
     * Both rows are marked for rebinding before selectPosition changes, but the rebind happens on
     * a later layout pass, so both rows are redrawn with the new value.
     */
    fun setSelectPosition(position: Int) {
        notifyItemChanged(position)
        notifyItemChanged(selectPosition)
        selectPosition = position
    }
}
