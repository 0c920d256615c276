/*
 * Binds each gift record to a grid cell showing its cover image, its name and a count written as
 * "x" plus gift_total_sum.
 */
package com.jallabex.guaimeng.module_my.homepage

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.GiftLogSubBean
import com.jallabex.lib_base.util.GlideUtil

class UserGiftWallAdapter :
    BaseQuickAdapter<GiftLogSubBean, BaseViewHolder>(R.layout.item_user_gift_wall) {
    private var selectType = 1
    override fun convert(helper: BaseViewHolder, item: GiftLogSubBean) {
        GlideUtil.loadImglogo(mContext, item.base_image, helper.getView<ImageView>(R.id.iv_cover))
        helper.setText(R.id.tv_name, item.gift_name)
            .setText(R.id.tv_num, "x" + item.gift_total_sum)
        // An empty gift_total_sum hides the count view, so a bare "x" is never shown.
        helper.setVisible(R.id.tv_num, item.gift_total_sum.isNotEmpty())
    }

    fun setType() {
    }
}
