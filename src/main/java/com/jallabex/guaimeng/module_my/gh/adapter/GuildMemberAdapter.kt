/*
 * Binds guild member rows showing avatar, nickname and uid. Each row has a clickable action button
 * that is hidden for members whose is_deacon flag is 1.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GuildUserListBean
import com.jallabex.lib_base.util.GlideUtil

class GuildMemberAdapter : BaseQuickAdapter<GuildUserListBean, BaseViewHolder>(R.layout.item_guild_member){
    override fun convert(helper: BaseViewHolder, item: GuildUserListBean) {
        GlideUtil.loadImglogo(mContext,item.head_pic,helper.getView(R.id.ci_head))
        helper.setText(com.jallabex.yeban.R.id.tv_title,item.nick_name)
                .setText(R.id.tv_userid,"${item.uid}")
        helper.addOnClickListener(com.jallabex.yeban.R.id.btn_ok)
        // setVisible switches between VISIBLE and INVISIBLE, so a hidden button keeps its space.
        // Both branches set it, so recycled rows are always reset.
        if(item.is_deacon == 1){
            helper.setVisible(com.jallabex.yeban.R.id.btn_ok,false)
        }else{
            helper.setVisible(com.jallabex.yeban.R.id.btn_ok,true)
        }

    }
}
