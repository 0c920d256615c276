/*
 * Binds each transfer record to a row of item_log_zhuanzeng, filling four text views and loading
 * the sender's avatar into v_img.
 */
package com.jallabex.guaimeng.module_my.log.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.ZengSongBean
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.TimeUtil

class ZhuanZengLogAdapter :
    BaseQuickAdapter<ZengSongBean, BaseViewHolder>(R.layout.item_log_zhuanzeng, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ZengSongBean) {
        // The title joins the sender's nick_name with remarks in parentheses, add_time is
        // converted to Long before formatting, and change_value is shown unchanged with no sign
        // added.
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.from_user_info.nick_name + "(" + item.remarks + ")")
            .setText(R.id.tv_title4, TimeUtil.toDateYmdHan3(item.add_time.toLong()))
            .setText(R.id.tv_title3, item.change_value)
            .setText(R.id.tv_title2, "ID：" + item.from_uid)

        // The avatar comes from from_user_info.head_pic and is loaded with the adapter's mContext.
        GlideUtil.loadImglogo(
            mContext,
            item.from_user_info.head_pic,
            helper.getView<ImageView>(com.jallabex.yeban.R.id.v_img)
        )
    }
}
