/*
 * Lists the privileges of each level: the level's badge and number, and the head frame and mount
 * a man and a woman get at that level.
 */
package com.jallabex.guaimeng.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.module_live.model.TeQuanBean

class TeQuanAdapter(data: List<TeQuanBean>) :
    BaseQuickAdapter<TeQuanBean, BaseViewHolder>(R.layout.item_tequan_list, data) {
    override fun convert(helper: BaseViewHolder, item: TeQuanBean) {
        helper.setText(R.id.tv_level, "Lv." + item.level)
            .setText(R.id.tv_head, "头像框：" + item.man_head_decorate.title + " / " + item.woman_head_decorate.title)
            .setText(R.id.tv_mount, "坐骑：" + item.man_mount_decorate.title + " / " + item.woman_mount_decorate.title)
        Glide.with(mContext).load(item.level_image).into(helper.getView<ImageView>(R.id.iv_level))
    }
}
