/*
 * The privileges of a nobility rank: icon and title of each.
 */
package com.jallabex.guaimeng.module_my.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.NobilityBean

/**
 * Rows are NobilityBean.Privilege items; no starting list is given to the constructor, so the data
 * comes later through BaseQuickAdapter's setters.
 */
class PeerageAdapter : BaseQuickAdapter<NobilityBean.Privilege, BaseViewHolder>(R.layout.item_peerage) {
    override fun convert(helper: BaseViewHolder, item: NobilityBean.Privilege) {
        helper.setText(R.id.tv_title, item.title)
        // The icon is loaded with Glide bound to mContext.
        Glide.with(mContext).load(item.image).into(helper.getView<ImageView>(R.id.iv_img))
    }
}
