/*
 * Binds room join applications showing the applicant's avatar, nickname and uid. Status 2 or 3
 * replaces the refuse and confirm buttons with a result label, and any other status shows the
 * buttons. Button taps reach the child-click listener.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GuildRoomUserListBean
import com.jallabex.lib_base.util.GlideUtil

class GuildRoomApplyAdapter : BaseQuickAdapter<GuildRoomUserListBean, BaseViewHolder>(R.layout.item_guild_room_apply){
    override fun convert(helper: BaseViewHolder, item: GuildRoomUserListBean) {
        GlideUtil.loadImglogo(mContext,item.head_pic,helper.getView(R.id.ci_head))
        helper.setText(com.jallabex.yeban.R.id.tv_title,item.nick_name)
                .setText(R.id.tv_userid,"${item.uid}")
        // Listeners are attached whatever the status, but invisible views get no touches, so rows
        // already decided produce no clicks.
        helper.addOnClickListener(R.id.tv_refuse)
        helper.addOnClickListener(com.jallabex.yeban.R.id.btn_ok)
        when(item.status){
            //2同意，3拒绝，其他状态显示操作按钮
            2 ->{
                helper.setVisible(R.id.tv_refuse,false)
                helper.setVisible(com.jallabex.yeban.R.id.btn_ok,false)
                helper.setVisible(R.id.tv_success,true)
                helper.setText(R.id.tv_success,"已同意")
            }
            3 ->{
                helper.setVisible(R.id.tv_refuse,false)
                helper.setVisible(com.jallabex.yeban.R.id.btn_ok,false)
                helper.setVisible(R.id.tv_success,true)
                helper.setText(R.id.tv_success,"已拒绝")
            }
            else ->{
                helper.setVisible(R.id.tv_refuse,true)
                helper.setVisible(com.jallabex.yeban.R.id.btn_ok,true)
                helper.setVisible(R.id.tv_success,false)
            }

        }
    }
}
