/*
 * The room backgrounds on the room settings screen: each item_room_imgy row shows the image and
 * title of a RoomBgBean and is selected while its isSlect flag is set.
 */
package com.jallabex.module_live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomBgBean

class RoomImgyAdapter : BaseQuickAdapter<RoomBgBean, BaseViewHolder>(R.layout.item_room_imgy) {
    override fun convert(helper: BaseViewHolder, item: RoomBgBean) {
        GlideUtil.loadImglogo(mContext, item.image, helper.getView(R.id.iv_bg))
        helper.setText(R.id.tv_title, item.title)
        helper.itemView.isSelected = item.isSlect
    }
}
