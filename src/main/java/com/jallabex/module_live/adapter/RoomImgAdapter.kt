/*
 * The row of avatars of the users below the mic in the room header.
 */
package com.jallabex.module_live.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomUserSub

class RoomImgAdapter : BaseQuickAdapter<RoomUserSub, BaseViewHolder>(R.layout.item_room_user_gift_pic) {
    override fun convert(helper: BaseViewHolder, item: RoomUserSub) {
        val iv = helper.getView<ImageView>(R.id.iv_cover)
        Glide.with(iv.context).load(item.head_pic).into(iv)
    }
}
