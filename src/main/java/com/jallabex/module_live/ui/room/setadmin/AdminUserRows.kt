/*
 * The row shared by the admin screens' lists: the user's name and id, and one action text.
 */
package com.jallabex.module_live.ui.room.setadmin

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.jallabex.module_live.model.RoomAdminUser

abstract class AdminUserRows(private val action: String) : BaseAdapter() {
    var list_adapter: MutableList<RoomAdminUser> = ArrayList()

    /** What the action text does for the user of that row. */
    abstract fun onAction(user: RoomAdminUser)

    override fun getCount() = list_adapter.size
    override fun getItem(position: Int) = list_adapter[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView as LinearLayout? ?: LinearLayout(parent.context).apply {
            addView(TextView(context), LinearLayout.LayoutParams(0, -2, 1f))
            addView(TextView(context))
        }
        val user = list_adapter[position]
        (row.getChildAt(0) as TextView).text = user.nick_name + "  ID:" + user.special_uid.ifEmpty { user.uid }
        (row.getChildAt(1) as TextView).apply {
            text = action
            setOnClickListener { onAction(user) }
        }
        return row
    }
}
