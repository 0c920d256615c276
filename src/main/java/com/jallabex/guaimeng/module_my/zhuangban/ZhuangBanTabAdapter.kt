/*
 * Draws the title strip for the decoration pages. The row at selectPosition gets a visible
 * indicator and white 14sp text, and every other row gets grey 12sp text with its indicator kept
 * invisible. The activity moves the highlight only through setSelectPosition.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R

class ZhuangBanTabAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zhuangban_tab) {

    /**
     * This starts at 0 to match the tab layout's initial tab and the first page.
     */
    private var selectPosition = 0
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(com.jallabex.yeban.R.id.tv_title, item)
        val layoutPosition = helper.layoutPosition
        if (layoutPosition == selectPosition) {
            helper.getView<ImageView>(R.id.iv_indicator).visibility = View.VISIBLE
            helper.setTextColor(com.jallabex.yeban.R.id.tv_title,mContext.resources.getColor(R.color.white))
            helper.getView<TextView>(com.jallabex.yeban.R.id.tv_title).setTextSize(14f)
        }else{
            // INVISIBLE rather than GONE keeps the indicator's space, so row height does not
            // change with selection.
            helper.getView<ImageView>(R.id.iv_indicator).visibility = View.INVISIBLE
            helper.setTextColor(com.jallabex.yeban.R.id.tv_title,mContext.resources.getColor(R.color.color999999))
            helper.getView<TextView>(com.jallabex.yeban.R.id.tv_title).setTextSize(12f)
        }
    }

    fun setSelectPosition(position:Int){
        // Both the old and new rows are marked for rebinding, which happens on a later layout
        // pass, so convert already sees the new selectPosition. Passing the current position just
        // redraws that one row.
        notifyItemChanged(position)
        notifyItemChanged(selectPosition)
        selectPosition = position
    }
}
