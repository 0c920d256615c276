/*
 * The room's tools grid (the "+" button): entries by the viewer's role (1 owner, 2 manager, 5
 * visitor), the sound and effects switches, and the owner's and managers' room tools. The room
 * runs the tapped entry by its name.
 */
package com.jallabex.module_live.view

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.PopupWindow

class RoomSetWindow1(activity: Activity, role: Int, soundOn: Int, isSuperAdmin: Int, type: Int) : PopupWindow(
    GridView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    class Item(val name: String)

    val list = ArrayList<Item>()
    val myGrid: GridView = contentView as GridView

    init {
        list.add(Item("消息"))
        list.add(Item(if (soundOn == 1) "关闭声音" else "打开声音"))
        list.add(Item(if (ShowEffects.on(activity)) "关闭特效" else "开启特效"))
        if (role == 1 || role == 2 || isSuperAdmin == 1) {
            list.add(Item("发红包"))
            list.add(Item("清魅力"))
            list.add(Item("清空消息"))
            list.add(Item("黑名单"))
            list.add(Item("发起PK"))
        }
        if (role == 1) {
            list.add(Item("管理员"))
            list.add(Item("超管管理"))
            list.add(Item("房间设置"))
        }
        myGrid.numColumns = 4
        myGrid.setBackgroundColor(Color.WHITE)
        myGrid.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, list.map { it.name })
    }

    private object ShowEffects {
        fun on(activity: Activity) =
            com.jallabex.lib_base.util.SharedPreferencesUtils.getParam(activity, "showSVGA", true) as Boolean
    }
}
