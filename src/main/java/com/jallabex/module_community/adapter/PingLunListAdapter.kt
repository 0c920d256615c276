/*
 * The comments under a post: the writer's avatar and name, the text and its time.
 */
package com.jallabex.module_community.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.module_community.R
import com.jallabex.module_community.model.PingLunBean

/**
 * Starts from an empty mutable list; comment rows are added to it later.
 */
class PingLunListAdapter : BaseQuickAdapter<PingLunBean, BaseViewHolder>(R.layout.item_ping_lun, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: PingLunBean) {
        // Time is formatted by TimeUtil.chatTimee2, as in the post feed.
        helper.setText(R.id.tv_name, item.nick_name)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, TimeUtil.chatTimee2(item.add_time))
        // The writer's avatar is loaded by Glide into iv_head.
        Glide.with(mContext).load(item.head_pic).into(helper.getView<ImageView>(R.id.iv_head))
    }
}
