/*
 * Binds each integral log entry to a row of item_log_tixian: its remarks, its time and the signed
 * change.
 */
package com.jallabex.guaimeng.module_my.log.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.model.MoneyLogList

class JiFenLogAdapter :
    BaseQuickAdapter<MoneyLogList, BaseViewHolder>(R.layout.item_log_tixian, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: MoneyLogList) {
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.remarks)
            .setText(R.id.tv_title2, item.add_time)
            .setText(R.id.tv_title3, item.change_value)
    }
}
