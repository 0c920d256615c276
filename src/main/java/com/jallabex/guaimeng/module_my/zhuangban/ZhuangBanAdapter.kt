/*
 * Binds each decoration bean to one grid cell: the image is loaded with Glide, followed by a
 * duration label and the title. A selection frame and an icon appear only when is_using == 1.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.ZhungBanBean

class ZhuangBanAdapter :
    BaseQuickAdapter<ZhungBanBean, BaseViewHolder>(R.layout.item_zhuangban_list, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: ZhungBanBean) {
        Glide.with(mContext)
            .load(item.base_image)
            .into(helper.getView<ImageView>(R.id.iv_img))
        val tv_use = helper.getView<TextView>(R.id.tv_use)
        // An expiration of 0 shows "永久". Any other value shows the number followed by "天", so 30
        // gives "30天".
        if (item.expiration == 0) {
            helper.setText(com.jallabex.yeban.R.id.tv_day, "永久")
        } else {
            helper.setText(com.jallabex.yeban.R.id.tv_day, item.expiration.toString() + "天")
        }
        // Both views are set in each branch because recycled holders may still carry the previous
        // item's state.
        if (item.is_using == 1) {
            helper.setVisible(R.id.select_frame, true)
            helper.setVisible(R.id.select_ic, true)
        } else {
            helper.setVisible(R.id.select_frame, false)
            helper.setVisible(R.id.select_ic, false)
        }
        helper.setText(R.id.tv_name, item.title)

    }
}
