/*
 * Lists a room's users in the "hold someone onto the mic" dialog: name and avatar per row, an
 * up-mic button (shape_tv_mic) and the avatar (img_head) as child clicks, the avatar also as a
 * head click with the user's uid.
 */
package com.jallabex.module_live.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomMultipleItem

class RoomUserListAdapter(
    private val context: Context,
    data: List<RoomMultipleItem>?,
    private val showSearch: Boolean
) : BaseQuickAdapter<RoomMultipleItem, BaseViewHolder>(R.layout.item_room_user_list, data?.toMutableList()) {
    private var onHeadClick: ((String?) -> Unit)? = null
    var micUpUser = 0
    var micUpUserLine = 0
    var micDownUser = 0

    fun setOnHeadClickListener(listener: (String?) -> Unit) {
        onHeadClick = listener
    }

    fun setUserCount(mMicUpUser: Int, mMicUpUserLine: Int, mMicDown: Int) {
        micUpUser = mMicUpUser
        micUpUserLine = mMicUpUserLine
        micDownUser = mMicDown
    }

    override fun convert(helper: BaseViewHolder, item: RoomMultipleItem) {
        helper.setText(R.id.tv_name, item.data.nick_name)
        Glide.with(context).load(item.data.head_pic).into(helper.getView<ImageView>(R.id.img_head))
        helper.addOnClickListener(R.id.shape_tv_mic)
        helper.getView<ImageView>(R.id.img_head).setOnClickListener { onHeadClick?.invoke(item.data.uid) }
    }
}
