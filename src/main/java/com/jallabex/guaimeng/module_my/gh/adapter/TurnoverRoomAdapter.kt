/*
 * Binds the same row layout as the person list but for rooms: room cover as image, room name as
 * title, rid with an "ID " prefix and total gift price, with no sex icon.
 */
package com.jallabex.guaimeng.module_my.gh.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.GuildWaterList
import com.jallabex.lib_base.util.GlideUtil

class TurnoverRoomAdapter : BaseQuickAdapter<GuildWaterList, BaseViewHolder>(R.layout.item_turnover_room) {
    override fun convert(helper: BaseViewHolder, item: GuildWaterList) {
        GlideUtil.loadImglogo(mContext, item.room_cover, helper.getView<View>(R.id.ci_head) as ImageView)
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.room_name)
                .setText(R.id.tv_userid, "ID " + item.rid)
                .setText(R.id.tv_value, "" + item.total_gift_total_price)
    }
}
