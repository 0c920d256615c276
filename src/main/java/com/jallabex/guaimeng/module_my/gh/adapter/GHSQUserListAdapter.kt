/*
 * Binds guild join applicant rows with avatar, name and ID. It forwards taps on the avatar and
 * both decision buttons to the adapter's child-click listener. The item's status decides whether
 * the buttons or the agreed label is shown.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GHUserListBean
import com.jallabex.lib_base.util.GlideUtil

class GHSQUserListAdapter : BaseQuickAdapter<GHUserListBean, BaseViewHolder>(R.layout.item_gonghui_user, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: GHUserListBean) {
        GlideUtil.loadImglogo(mContext,item.head_pic,helper.getView(R.id.cover))
        helper.setText(R.id.tv_name,item.nick_name)
                .setText(com.jallabex.yeban.R.id.tv_id,"ID："+item.uid)

        // Listeners are registered on every bind, and the child-click callback tells the three
        // views apart by their ids.
        helper.addOnClickListener(R.id.cover)
        helper.addOnClickListener(R.id.tvNO)
        helper.addOnClickListener(R.id.tvYes)
        // In setGone the flag means visible. Status 1 shows both buttons and removes the agreed
        // label, and status 2 does the reverse.
        if (item.status == 1){
            helper.setGone(R.id.tvYes,true)
            helper.setGone(R.id.tvNO,true)
            helper.setGone(R.id.tv_agreed,false)
        }else if (item.status == 2){
            helper.setGone(R.id.tvYes,false)
            helper.setGone(R.id.tvNO,false)
            helper.setGone(R.id.tv_agreed,true)
        }
    }
}
