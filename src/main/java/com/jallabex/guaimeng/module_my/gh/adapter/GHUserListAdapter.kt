/*
 * Binds guild member rows with avatar, ID, and the nickname followed by the member's gift total in
 * parentheses. Avatar and both button taps are forwarded to the child-click listener.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GHUserListBean
import com.jallabex.lib_base.util.GlideUtil

class GHUserListAdapter : BaseQuickAdapter<GHUserListBean, BaseViewHolder>(R.layout.item_gonghui_user, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: GHUserListBean) {
        GlideUtil.loadImglogo(mContext,item.head_pic,helper.getView(R.id.cover))
        // For example, nick_name Ann with a total of 520 reads Ann(520).
        helper.setText(R.id.tv_name,item.nick_name+"("+item.total_gift_total_price+")")
                .setText(com.jallabex.yeban.R.id.tv_id,"ID："+item.uid)

        helper.addOnClickListener(R.id.cover)
        helper.addOnClickListener(R.id.tvNO)
        helper.addOnClickListener(R.id.tvYes)
    }
}
