/*
 * Binds each GiftLogBean row to the gift-log item: sender nickname, "ID：" plus uid, total amount,
 * last send time as a year-month-day date, a gift-type label and the sender's avatar loaded by
 * Glide.
 */
package com.jallabex.guaimeng.module_my.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.GiftLogBean
import com.jallabex.lib_base.util.TimeUtil

import android.widget.ImageView

class GiftLogAdapter : BaseQuickAdapter<GiftLogBean, BaseViewHolder>(R.layout.item_gift_log_list, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: GiftLogBean) {
        helper.setText(R.id.tv_name, item.send_user_info.nick_name)
            .setText(com.jallabex.yeban.R.id.tv_id, "ID：" + item.send_user_info.uid)
            .setText(R.id.tv_num, item.total_send_amount)
            .setText(R.id.tv_time, TimeUtil.toDateYmd(item.last_send_time))
        // Only the exact string "1" gets the 音浪礼物 label; any other value, unknown ones included,
        // is shown as 背包礼物.
        if (item.gift_from_type.equals("1")) {
            helper.setText(R.id.tv_type, "音浪礼物")
        } else {
            helper.setText(R.id.tv_type, "背包礼物")
        }
        Glide.with(mContext)
            .load(item.send_user_info.head_pic)
            .into(helper.getView<ImageView>(com.jallabex.yeban.R.id.v_img))
    }
}
