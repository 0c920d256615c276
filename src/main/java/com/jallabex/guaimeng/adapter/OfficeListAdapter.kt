/*
 * Binds each official message row to its add time, content and title. TimeUtil.chatTimee2 decides
 * how add_time is shown.
 */
package com.jallabex.guaimeng.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.OffiMessageBean
import com.jallabex.lib_base.util.TimeUtil

class OfficeListAdapter :
    BaseQuickAdapter<OffiMessageBean, BaseViewHolder>(R.layout.item_message_office, arrayListOf()) {
    override fun convert(helper: BaseViewHolder, item: OffiMessageBean) {
        helper.setText(R.id.textTime, TimeUtil.chatTimee2(item.add_time))
            .setText(R.id.tv_content, item.content)
            .setText(com.jallabex.yeban.R.id.tv_title, item.title)
    }
}
