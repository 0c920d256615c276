/*
 * The first received gifts in the homepage's gift row: one picture per gift image URL.
 */
package com.jallabex.guaimeng.module_my.homepage

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R

class UserGiftAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_gift, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: String) {
        Glide.with(mContext).load(item).into(helper.getView<ImageView>(R.id.iv_img))
    }
}
