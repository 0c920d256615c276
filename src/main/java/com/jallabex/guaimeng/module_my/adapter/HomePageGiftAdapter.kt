/*
 * Fills each homepage gift cell from UserGiftList: the count after a "*", the gift name, the price
 * with the 音浪 suffix, and the image through Glide.
 */
package com.jallabex.guaimeng.module_my.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.UserGiftList

import android.widget.ImageView

class HomePageGiftAdapter : BaseQuickAdapter<UserGiftList, BaseViewHolder>(R.layout.item_homepage_gift, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: UserGiftList) {
        // A total of 5 displays as "*5".
        helper.setText(R.id.tv_num, "*" + item.gift_total_sum)
            .setText(R.id.tv_title1, item.gift_name)
            .setText(R.id.tv_title2, item.gift_price + "音浪")
        Glide.with(mContext).load(item.base_image).into(helper.getView<ImageView>(R.id.iv_img))
    }

}
