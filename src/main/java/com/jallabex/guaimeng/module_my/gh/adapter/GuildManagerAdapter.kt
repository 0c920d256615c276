/*
 * Lists guild members for manager assignment. One flag, given at construction, sets the same
 * action label on every row's button, and taps on that button go to the child-click listener.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GuildUserListBean
import com.jallabex.lib_base.util.GlideUtil

class GuildManagerAdapter(val setManager:String) : BaseQuickAdapter<GuildUserListBean, BaseViewHolder>(R.layout.item_guild_manager, ArrayList()){
    override fun convert(helper: BaseViewHolder, item: GuildUserListBean) {
        GlideUtil.loadImglogo(mContext,item.head_pic,helper.getView(R.id.cover))
        helper.setText(R.id.tv_name,item.nick_name)
            .setText(com.jallabex.yeban.R.id.tv_id,"ID："+item.uid)

        // Only the exact string "1" gives the set-manager label. Any other value, empty included,
        // shows the cancel-manager label on all rows.
        if(setManager == "1") {
            helper.setText(com.jallabex.yeban.R.id.btn_ok,"设置管理")
        }else{
            helper.setText(com.jallabex.yeban.R.id.btn_ok,"取消管理")
        }
        helper.addOnClickListener(com.jallabex.yeban.R.id.btn_ok)

    }
}
