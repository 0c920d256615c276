/*
 * After a result emoji (dice and the like) has played for three seconds, adds the sender's
 * result line to the room's message list.
 */
package com.jallabex.module_live.ui.room

import androidx.recyclerview.widget.RecyclerView
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomMessageBean

class ResultEmojiTask(private val activity: AdminRoomActivity, private val bean: RoomMessageBean) : Thread() {
    override fun run() {
        sleep(3000)
        activity.runOnUiThread {
            activity.roomMessageAdapter.data.add(
                RoomMessageBean(bean.nickName + "使用道具结果：" + bean.emojiDetailBean.name, "60000")
            )
            activity.roomMessageAdapter.notifyDataSetChanged()
            activity.findViewById<RecyclerView>(R.id.rv_msg).smoothScrollToPosition(activity.roomMessageAdapter.data.size)
        }
    }
}
