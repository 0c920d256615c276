/*
 * Binds a blocked user's avatar, nickname and an "ID：" label built from the uid, and registers
 * tv_enter as a child click so the hosting screen's item-child listener receives removal taps.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi.black

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.BlackBean

class BlackAdapter : BaseQuickAdapter<BlackBean, BaseViewHolder>(R.layout.item_black, arrayListOf()) {
    override fun convert(helper: BaseViewHolder, item: BlackBean) {
        Glide.with(mContext).load(item.head_pic).into(helper.getView<ImageView>(R.id.v_img))

        helper.setText(R.id.tv_title, item.nick_name)
            .setText(R.id.tv_title2,"ID："+item.uid)
        helper.addOnClickListener(R.id.tv_enter)
    }

}
