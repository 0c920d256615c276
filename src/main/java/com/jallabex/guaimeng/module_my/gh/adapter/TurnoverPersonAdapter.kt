/*
 * Fills one row of a per-person turnover list from a GuildWaterList entry: avatar into ci_head
 * through GlideUtil, nickname, uid with an "ID " prefix, total gift price and a sex icon.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GuildWaterList
import com.jallabex.lib_base.util.GlideUtil

class TurnoverPersonAdapter : BaseQuickAdapter<GuildWaterList, BaseViewHolder>(R.layout.item_turnover_person) {
    override fun convert(helper: BaseViewHolder, item: GuildWaterList) {
        GlideUtil.loadImglogo(mContext, item.head_pic, helper.getView<View>(R.id.ci_head) as ImageView)
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.nick_name)
                .setText(R.id.tv_userid, "ID " + item.uid)
                .setText(R.id.tv_value, "" + item.total_gift_total_price)
        // Only sex 1 gets the man icon; any other value gets the woman icon, and both branches set
        // it so a recycled row never keeps the old one.
        if (item.sex == 1){
            helper.setImageResource(com.jallabex.yeban.R.id.iv_sex, R.mipmap.sex_man)
        }else{
            helper.setImageResource(com.jallabex.yeban.R.id.iv_sex, R.mipmap.sex_woman)
        }
    }
}
