/*
 * The room's barrage (弹幕) lines: a gift sent to the whole room, a box award or a nobility
 * announcement, one text line each.
 */
package com.jallabex.module_live.ui.room

import android.view.View
import android.widget.TextView
import com.jallabex.module_live.R
import com.jallabex.module_live.model.PushBean
import com.orient.tea.barragephoto.adapter.BarrageAdapter

class DanmuBarrageAdapter(context: AdminRoomActivity) : BarrageAdapter<PushBean>(context) {
    override fun getItemLayout(data: PushBean): Int = R.layout.item_danmu

    override fun onCreateViewHolder(root: View, type: Int): BarrageViewHolder<PushBean> =
        object : BarrageViewHolder<PushBean>(root) {
            override fun onBind(data: PushBean) {
                (itemView.findViewById<TextView>(R.id.tv_danmu)).text = when (data.type2) {
                    "gift" -> data.sendBeanAllSub.toString()
                    "award" -> data.socketOpenBean.toString()
                    else -> "爵位"
                }
            }
        }
}
