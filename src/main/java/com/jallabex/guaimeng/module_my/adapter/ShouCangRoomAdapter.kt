/*
 * Binds favourited rooms: cover image via Glide, room name, "ID：" plus room number, and an
 * unfavourite button whose taps reach the host through the adapter's child-click listener.
 */
package com.jallabex.guaimeng.module_my.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.CollectRoomListBean

class ShouCangRoomAdapter : BaseQuickAdapter<CollectRoomListBean, BaseViewHolder>(R.layout.item_shoucang, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: CollectRoomListBean) {
        Glide.with(mContext).load(item.room_cover).into(helper.getView<ImageView>(com.jallabex.yeban.R.id.v_img))
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.room_name).setText(R.id.tv_title2, "ID：" + item.room_number)
        // The host tells which room's unfavourite button was tapped by the clicked position.
        helper.addOnClickListener(R.id.tv_enter)
    }
}
