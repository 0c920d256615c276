/*
 * The report reasons; the one at pos (-1 before a choice) is marked as chosen.
 */
package com.jallabex.lib_base.ui.jubao

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.R
import com.jallabex.lib_base.model.JuBaoBean

/**
 * Shows the report reasons and marks the one whose adapter position equals the selected index with
 * the accent colour and a border. setPos only stores the index, so the caller must refresh the
 * rows for the mark to move.
 */
class JBTypeAdapter : BaseQuickAdapter<JuBaoBean, BaseViewHolder>(R.layout.item_jb_type, ArrayList()) {
    private var selected = -1
    val pos: Int get() = selected

    fun setPos(position: Int) {
        selected = position
    }

    override fun convert(helper: BaseViewHolder, item: JuBaoBean) {
        // While selected is -1, no bound row's position matches it, so no row is marked.
        val chosen = helper.adapterPosition == selected
        helper.setText(R.id.tv_type, item.type_name)
            .setTextColor(R.id.tv_type, mContext.resources.getColor(if (chosen) R.color.colorAccent2 else R.color.color333333))
            .setBackgroundRes(R.id.tv_type, if (chosen) R.drawable.shape_boder_gz1 else 0)
    }
}
