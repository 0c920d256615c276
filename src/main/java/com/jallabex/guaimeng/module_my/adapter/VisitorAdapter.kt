/*
 * Binds VisitorBean rows: nickname, uid as text, visit time formatted by TimeUtil.chatTimee2, and
 * the avatar loaded through GlideUtil.loadImglogo.
 */
package com.jallabex.guaimeng.module_my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.VisitorBean
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.TimeUtil

class VisitorAdapter : BaseQuickAdapter<VisitorBean, BaseViewHolder>(R.layout.item_visistor) {
    override fun convert(helper: BaseViewHolder, item: VisitorBean) {
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.nick_name)
            .setText(R.id.tv_title2, item.uid.toString())
            .setText(R.id.tv_time, TimeUtil.chatTimee2(item.add_time.toString()))
        GlideUtil.loadImglogo(
            mContext,
            item.head_pic,
            helper.getView(com.jallabex.yeban.R.id.v_img)
        )
    }
}
