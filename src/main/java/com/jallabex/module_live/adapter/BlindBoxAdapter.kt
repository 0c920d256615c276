/*
 * Fills an item_blind_box cell for each Gift, loading base_image into iv_gift through GlideUtil
 * and showing the gift name and its price.
 */
package com.jallabex.module_live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.model.Gift

/**
 * @description 盲盒
 */
class BlindBoxAdapter : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_blind_box) {

    override fun convert(helper: BaseViewHolder, item: Gift) {
        item.let {
            GlideUtil.loadImglogo(mContext,it.base_image,helper.getView(R.id.iv_gift))
            // gift_price is joined as a string, so a price of "10" shows as "10钻石".
            helper.setText(R.id.tv_gift_price,it.gift_price+"钻石")
                .setText(R.id.tv_gift_name,it.gift_name)
        }
    }
}
