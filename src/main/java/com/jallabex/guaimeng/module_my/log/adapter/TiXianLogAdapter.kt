/*
 * Binds each withdrawal log entry to a row of item_log_tixian.
 */
package com.jallabex.guaimeng.module_my.log.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.TiXianLogBean
import com.jallabex.lib_base.util.TimeUtil

class TiXianLogAdapter :
    BaseQuickAdapter<TiXianLogBean, BaseViewHolder>(R.layout.item_log_tixian, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: TiXianLogBean) {
        // The title wraps status_desc in parentheses, add_time is formatted through
        // TimeUtil.toDateYmdHan3 rather than shown raw, and the amount always gets a leading minus
        // sign.
        helper
            .setText(com.jallabex.yeban.R.id.tv_title, "提现 (" + item.status_desc + ")")
            .setText(R.id.tv_title2, TimeUtil.toDateYmdHan3(item.add_time))
            .setText(R.id.tv_title3, "-" + item.money)
    }
}
