/*
 * Room list cards that show the cover, the room name, the hot value, "ID " plus the owner uid, and
 * a mimafang marker when is_need_password() is "2".
 */
package com.jallabex.guaimeng.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.lib_base.util.GlideUtil

class RoomZoneListAdapter :
    BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.item_room_zone, arrayListOf()) {
    override fun convert(helper: BaseViewHolder, item: RoomListBean) {
        GlideUtil.loadImglogo(
            mContext,
            item.room_cover,
            helper.getView<View>(com.jallabex.yeban.R.id.img) as ImageView
        )
        helper.setText(R.id.tvName, item.room_name)
            .setText(R.id.tv_hot_value, item.hot_value)
            .setText(com.jallabex.yeban.R.id.tv_id, "ID " + item.room_owner_uid)

        // Visibility is set in both branches because view holders are reused. Without the else
        // branch, a recycled row would keep the previous room's mimafang marker.
        if (item.is_need_password() == "2") {
            helper.setVisible(R.id.mimafang, true)
        } else {
            helper.setVisible(R.id.mimafang, false)
        }
    }
}
