/*
 * Binds one PK record to a list row: the theme, a two-number score, a formatted date and two rows
 * of head pictures, one row per side. The head rows are cleared first and then filled from each
 * side's user list.
 */
package com.jallabex.module_live.ui.pk

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.lib_base.view.prise.PriseLayout
import com.jallabex.module_live.R
import com.jallabex.module_live.model.PKRecordBean

/**
 * PK记录 Adapter
 */
class PKRecordAdapter : BaseQuickAdapter<PKRecordBean, BaseViewHolder>(R.layout.item_pk_record) {
    override fun convert(helper: BaseViewHolder, item: PKRecordBean) {
        // The score shows receive_uid_value first and uid_value second, so the values 3 and 5
        // display as "3:5".
        helper.setText(R.id.pk_content, item.pk_theme)
            .setText(R.id.tv_value, "${item.receive_uid_value}:${item.uid_value}")
            .setText(R.id.tv_time, TimeUtil.toDateYmdHan(item.add_time))


        // Rows are recycled, so the views left over from the row's previous record are removed
        // before the new pictures are set.
        helper.getView<PriseLayout>(R.id.left_head).removeAllViews()
        helper.getView<PriseLayout>(R.id.right_head).removeAllViews()

        // Collects each left-side user's head_pic in list order. An empty list passes an empty
        // list to setUrls.
        val leftArr = arrayListOf<String>()
        for (i in 0 until item.left_user_list.size) {
            leftArr.add(item.left_user_list[i].head_pic)
        }
        helper.getView<PriseLayout>(R.id.left_head).setUrls(leftArr)

        val rightArr = arrayListOf<String>()

        for (i in 0 until item.right_user_list.size) {
            rightArr.add(item.right_user_list[i].head_pic)
        }
        helper.getView<PriseLayout>(R.id.right_head).setUrls(rightArr)
    }
}
