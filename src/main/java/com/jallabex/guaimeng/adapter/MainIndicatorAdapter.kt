/*
 * Horizontal category tab strip. The selected tab gets dark 17sp text and a visible indicator; the
 * other tabs get grey 13sp text with the indicator hidden.
 */
package com.jallabex.guaimeng.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R

class MainIndicatorAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_room_category) {

    /** 当前选中位置 */
    private var selectPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(com.jallabex.yeban.R.id.tv_title, item)
        if (helper.layoutPosition == selectPosition) {
            helper.getView<TextView>(com.jallabex.yeban.R.id.tv_title).setTextColor(Color.parseColor("#333333"))
            helper.getView<TextView>(com.jallabex.yeban.R.id.tv_title).setTextSize(17f)
            helper.setVisible(R.id.iv_indicator, true)

        } else {
            helper.getView<TextView>(com.jallabex.yeban.R.id.tv_title).setTextColor(Color.parseColor("#717171"))
            helper.getView<TextView>(com.jallabex.yeban.R.id.tv_title).setTextSize(13f)
            helper.setVisible(R.id.iv_indicator, false)
        }
    }
    /**
     * Both the old row and the new row are marked changed before the field moves. The rebind
     * happens later, so it already sees the new value. For example, moving from 0 to 2 restyles
     * row 0 as unselected and row 2 as selected.
     */
    fun setSelectPosition(index: Int) {
        notifyItemChanged(selectPosition)
        notifyItemChanged(index)
        selectPosition = index
    }

}
