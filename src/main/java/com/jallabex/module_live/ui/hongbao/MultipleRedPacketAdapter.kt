/*
 * The room's red packets in the red packet list dialog: the sender's avatar and the time the
 * packet ends.
 */
package com.jallabex.module_live.ui.hongbao

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomRedPacketListBean

class MultipleRedPacketAdapter : BaseQuickAdapter<RoomRedPacketListBean, BaseViewHolder>(R.layout.item_room_user_list) {
    override fun convert(helper: BaseViewHolder, item: RoomRedPacketListBean) {
        helper.setText(R.id.tv_name, item.end_time.toString())
        Glide.with(helper.itemView.context).load(item.head_pic).into(helper.getView<ImageView>(R.id.img_head))
    }
}
