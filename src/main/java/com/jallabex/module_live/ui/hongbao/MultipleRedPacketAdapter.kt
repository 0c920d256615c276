/*
 * The room's red packets in the red packet list dialog: the sender's avatar and name and the time
 * left until the packet ends.
 */
package com.jallabex.module_live.ui.hongbao

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomRedPacketListBean

class MultipleRedPacketAdapter : BaseQuickAdapter<RoomRedPacketListBean, BaseViewHolder>(R.layout.item_multiple_red_packet) {
    override fun convert(helper: BaseViewHolder, item: RoomRedPacketListBean) {
        helper.setText(R.id.tv_name, item.nickname)
        // As OpenRedPacketDialog counts down: end_time is in seconds.
        val left = item.end_time.toLong() * 1000 - System.currentTimeMillis()
        helper.setText(R.id.tv_time, if (left > 0) TimeUtil.formatDateTime(left) + "后过期" else "已过期")
        Glide.with(helper.itemView.context).load(item.head_pic).into(helper.getView<ImageView>(R.id.img_head))
    }
}
