/*
 * Binds guild room rows with cover, name, ID, user count and hot value. An apply button takes its
 * label, text color, background and visibility from apply_status. Its taps go to the child-click
 * listener in every state.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GuildRoomListBean
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.view.ShapeTextView

class GuildRoomAdapter : BaseQuickAdapter<GuildRoomListBean, BaseViewHolder>(R.layout.item_guild_room){
    override fun convert(helper: BaseViewHolder, item: GuildRoomListBean) {
        GlideUtil.loadImglogo(mContext,item.room_cover,helper.getView(R.id.ci_head))
        helper.setText(com.jallabex.yeban.R.id.tv_title,item.room_name)
            .setText(R.id.tv_userid,"ID "+"${item.rid}")
            .setText(R.id.tv_user_num,"${item.user_num}"+" 人")
            .setText(R.id.tv_hot_value,"${item.total_amount}")

        // Status 1 shows the apply-now label, 2 hides the button while keeping its space, and any
        // other value shows the already-applied label on a different background. Each bind sets
        // the state again, so recycled rows never keep a previous room's look.
        when(item.apply_status){
            1 -> {
                helper.setText(R.id.tv_apply_room,"立即申请")
                helper.setTextColor(R.id.tv_apply_room,mContext.resources.getColor(R.color.white))
                helper.getView<ShapeTextView>(R.id.tv_apply_room).setBackgroundColor(Color.parseColor("#875AFF"))
                helper.setVisible(R.id.tv_apply_room,true)
            }
            2 -> {
                helper.setVisible(R.id.tv_apply_room,false)
            }
            else -> {
                helper.setText(R.id.tv_apply_room,"已申请")
                helper.setTextColor(R.id.tv_apply_room,Color.parseColor("#875AFF"))
                helper.getView<ShapeTextView>(R.id.tv_apply_room).setBackgroundColor(Color.parseColor("#EEE7FF"))
                helper.setVisible(R.id.tv_apply_room,true)
            }
        }
        helper.addOnClickListener(R.id.tv_apply_room)
    }
}
