/*
 * Binds each points transfer received to a row of item_log_tixian: sender and remarks, time and
 * amount.
 */
package com.jallabex.guaimeng.module_my.log.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.ZengSongBean

class ZengSongAdapter :
    BaseQuickAdapter<ZengSongBean, BaseViewHolder>(R.layout.item_log_tixian, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ZengSongBean) {
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.from_user_info.nick_name + "(" + item.remarks + ")")
            .setText(R.id.tv_title2, item.add_time)
            .setText(R.id.tv_title3, "+" + item.change_value)
    }
}
