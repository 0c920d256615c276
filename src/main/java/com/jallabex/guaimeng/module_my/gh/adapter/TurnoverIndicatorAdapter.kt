/*
 * The period chips of the turnover pages (今日, 本周, ...). The chip at selectPosition gets dark
 * text and its indicator; the others grey text with the indicator kept invisible.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R

class TurnoverIndicatorAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_turnover_indicator) {

    private var selectPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val selected = helper.layoutPosition == selectPosition
        helper.setText(com.jallabex.yeban.R.id.tv_title, item)
            .setTextColor(com.jallabex.yeban.R.id.tv_title, Color.parseColor(if (selected) "#333333" else "#999999"))
            .setVisible(R.id.iv_indicator, selected)
    }

    /**
     * The old and the new chip are both rebound, after the field has moved.
     */
    fun setSelectPosition(position: Int) {
        val old = selectPosition
        selectPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }
}
