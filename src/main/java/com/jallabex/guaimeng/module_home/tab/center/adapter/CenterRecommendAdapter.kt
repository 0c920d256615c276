/*
 * The top rooms of the recommend tab, in a horizontal strip: cover, name and heat of each.
 */
package com.jallabex.guaimeng.module_home.tab.center.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.lib_base.util.GlideUtil

class CenterRecommendAdapter : BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.item_center_recommend) {
    override fun convert(helper: BaseViewHolder, item: RoomListBean) {
        helper.setText(R.id.tv_title, item.room_name)
            .setText(R.id.tv_hot_value, item.hot_value)
        GlideUtil.loadImglogo(mContext, item.room_cover, helper.getView<ImageView>(R.id.iv_cover))
    }
}
