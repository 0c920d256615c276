/*
 * Binds hot-room cards with cover, title, room number, hot value and category, picks an icon for
 * known categories, shows a marker for password rooms and passes the visitors' avatars to a
 * PriseLayout.
 */
package com.jallabex.guaimeng.module_home.tab.center.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.view.prise.PriseLayout

//热门房间
class CenterHotRoomAdapter :
    BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.item_center_room) {

    override fun convert(helper: BaseViewHolder, item: RoomListBean) {
        GlideUtil.loadImglogo(mContext, item.room_cover, helper.getView(R.id.iv_cover))
        helper.setText(com.jallabex.yeban.R.id.tv_title, item.room_name)
            .setText(com.jallabex.yeban.R.id.tv_id, "ID " + item.room_number)
            .setText(R.id.tv_hot_value, item.hot_value)
            .setText(R.id.tv_category, item.category_name)
        // The marker shows only when is_need_password is exactly "2"; any other value hides it,
        // which also clears it on recycled cards.
        if (item.is_need_password == "2") {
            helper.setVisible(R.id.mimafang, true)
        } else {
            helper.setVisible(R.id.mimafang, false)
        }
        // Only the four listed category names set an icon; any other name clears the icon the view
        // already holds.
        when (item.category_name) {
            "女神" -> helper.setImageResource(R.id.category_icon, R.mipmap.center_room_ic1)
            "情感" -> helper.setImageResource(R.id.category_icon, R.mipmap.center_room_ic2)
            "游戏" -> helper.setImageResource(R.id.category_icon, R.mipmap.center_room_ic3)
            "点唱" -> helper.setImageResource(R.id.category_icon, R.mipmap.center_room_ic4)
            else -> helper.setImageDrawable(R.id.category_icon, null)
        }
        // Collects head_pic from each visitor in order; an empty visitor list makes len -1, so the
        // loop never runs and an empty list is passed on.
        val list: MutableList<String> = ArrayList()
        var i = 0
        val len = item.room_visitor_list.size - 1
        while (i <= len) {
            val head_pic = item.room_visitor_list[i].head_pic
            list.add(head_pic)
            ++i
        }
        (helper.getView<View>(R.id.prise_view) as PriseLayout).setUrls(list)
    }
}
