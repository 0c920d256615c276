/*
 * Binds each exchange log entry to one row of item_log_duihuan, showing a fixed title, the entry's
 * add_time as given, and its money amount prefixed with a minus sign.
 */
package com.jallabex.guaimeng.module_my.log.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.DuiHuanLogBean

class DuiHuanLogAdapter :
    BaseQuickAdapter<DuiHuanLogBean, BaseViewHolder>(R.layout.item_log_duihuan, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: DuiHuanLogBean) {
        helper
            .setText(com.jallabex.yeban.R.id.tv_title, "余额兑换")
            .setText(R.id.tv_title2, item.add_time)
            .setText(R.id.tv_title3, "-" + item.money)
    }
}
