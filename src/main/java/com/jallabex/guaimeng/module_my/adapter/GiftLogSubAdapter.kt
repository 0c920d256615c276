/*
 * Binds GiftLogSubBean rows to the gift-log sub-item, showing the gift name with its count, the
 * total price with the 音浪 suffix, and the gift image loaded by Glide.
 */
package com.jallabex.guaimeng.module_my.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.GiftLogSubBean

import android.widget.ImageView

class GiftLogSubAdapter : BaseQuickAdapter<GiftLogSubBean, BaseViewHolder>(R.layout.item_gift_log_list_sub, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: GiftLogSubBean) {
        // Fields are joined as plain strings, so name "Rose" with count 3 shows "Rosex3" and price
        // "10" shows "10音浪".
        helper.setText(R.id.tv_title2, item.gift_name + "x" + item.gift_num)
            .setText(R.id.tv_title3, item.gift_total_price + "音浪")
        Glide.with(mContext)
            .load(item.base_image)
            .into(helper.getView<ImageView>(com.jallabex.yeban.R.id.v_img))
    }
}
