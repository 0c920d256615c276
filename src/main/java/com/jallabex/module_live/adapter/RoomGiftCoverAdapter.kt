/*
 * Displays a live room's gift covers from a plain list of strings. Each item is handed unchanged
 * to GlideUtil as the image source for iv_cover.
 */
package com.jallabex.module_live.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R

/**
 * @description 直播间礼物封面
 */
class RoomGiftCoverAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_room_user_gift_pic) {

    override fun convert(helper: BaseViewHolder, item: String) {
        GlideUtil.loadImglogo(mContext,item,helper.getView<ImageView>(R.id.iv_cover))
    }
}
