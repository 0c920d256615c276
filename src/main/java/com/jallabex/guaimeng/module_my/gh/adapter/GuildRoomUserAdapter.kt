/*
 * Binds room member rows for a viewer whose deacon, admin and owner flags are passed in. Each row
 * gets a role tag from the member's own flags, and an action button from both the member's and the
 * viewer's flags. The admin and owner flags can be changed through setters, but convert reads them
 * only on the next bind.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GuildRoomUserListBean
import com.jallabex.lib_base.util.GlideUtil

class GuildRoomUserAdapter( private val is_deacon:Int,private var is_admin:Int,private var is_room_owner:Int):
        BaseQuickAdapter<GuildRoomUserListBean, BaseViewHolder>(R.layout.item_guild_room_user){
    override fun convert(helper: BaseViewHolder, item: GuildRoomUserListBean) {
        GlideUtil.loadImglogo(mContext,item.head_pic,helper.getView(R.id.ci_head))
        helper.setText(com.jallabex.yeban.R.id.tv_title,item.nick_name)
                .setText(R.id.tv_userid,"${item.uid}")

        // A member who is both admin and room owner never gets the button. Otherwise it is shown
        // when any of the viewer's three flags equals 1.
        if(item.is_admin() == 1 && item.is_room_owner() == 1){
            helper.setVisible(com.jallabex.yeban.R.id.btn_ok,false)
        }else{
            if(is_admin == 1 || is_deacon == 1 || is_room_owner == 1) {
                helper.setVisible(com.jallabex.yeban.R.id.btn_ok, true)
            }else{
                helper.setVisible(com.jallabex.yeban.R.id.btn_ok, false)
            }
        }
        // Owner is checked before admin, so a member with both flags is tagged as owner. A member
        // with neither flag gets the tag hidden.
        if(item.is_room_owner() == 1){
            helper.setVisible(R.id.tv_manager,true)
            helper.setText(R.id.tv_manager,"房主")
            helper.setBackgroundRes(R.id.tv_manager,R.drawable.guild_room_user_bg1)
        }else if(item.is_admin() == 1){
            helper.setVisible(R.id.tv_manager,true)
            helper.setText(R.id.tv_manager,"家族超管")
            helper.setBackgroundRes(R.id.tv_manager,R.drawable.guild_room_user_bg2)
        }else{
            helper.setVisible(R.id.tv_manager,false)
        }
        helper.addOnClickListener(com.jallabex.yeban.R.id.btn_ok)

    }

    fun is_room_owner():Int{
        return is_room_owner
    }

    fun set_room_owner(value:Int){
        is_room_owner = value
    }

    fun is_deacon():Int{
        return is_deacon
    }
    /**
     * 判断是否是超管
     */
    fun is_admin():Int{
        return is_admin
    }
    fun set_admin(flag:Int){
        is_admin = flag
    }
}
