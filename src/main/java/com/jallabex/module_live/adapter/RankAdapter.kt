/*
 * Rows of a ranking below the podium: place (from 4), avatar, name, id, level badge of the ranking's
 * kind (type 1 contribution, otherwise charm) and value.
 */
package com.jallabex.module_live.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RankListBean

class RankAdapter(private val type: Int, private val context: Context?) :
    BaseQuickAdapter<RankListBean, BaseViewHolder>(R.layout.item_rank) {
    override fun convert(helper: BaseViewHolder, item: RankListBean) {
        helper.setText(R.id.tv_rank_no, (helper.adapterPosition + 4).toString())
            .setText(R.id.tv_name, item.nick_name)
            .setText(R.id.tv_id, "ID " + item.uid)
            .setText(R.id.tv_value, item.rank_value)
        Glide.with(mContext).load(item.head_pic).into(helper.getView<ImageView>(R.id.iv_head))
        Glide.with(mContext).load(if (type == 1) item.contribution_image else item.charm_image)
            .into(helper.getView<ImageView>(R.id.iv_level))
    }
}
