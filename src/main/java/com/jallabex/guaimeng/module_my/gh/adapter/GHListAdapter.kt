/*
 * Binds guild ranking rows from GHListBean: each row gets a cover image, name, member count, total
 * amount and description. The displayed rank comes from the holder's position, not from any field
 * of the item.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GHListBean
import com.jallabex.lib_base.util.GlideUtil

class GHListAdapter : BaseQuickAdapter<GHListBean, BaseViewHolder>(R.layout.item_gonghui, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: GHListBean) {
        GlideUtil.loadImglogo(mContext,item.cover,helper.getView(R.id.img1))
        // Position is zero-based, so the first row shows 1 and the tenth row shows 10.
        helper.setText(R.id.tv_num,(helper.position+1).toString())
                .setText(com.jallabex.yeban.R.id.tv_text,item.guild_name)
                .setText(R.id.tv_personal_num,item.num.toString())
                .setText(R.id.tv_value,item.total_amount.toString())
                .setText(R.id.tv_content,item.desc.toString())
    }
}
