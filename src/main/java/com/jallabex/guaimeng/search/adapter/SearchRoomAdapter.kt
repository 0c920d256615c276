/*
 * Rooms found by a search, for a ListView: cover, name and room number of each room in list_adapter.
 */
package com.jallabex.guaimeng.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.RoomListBean

/**
 * The list starts empty. Callers fill list_adapter and then call notifyDataSetChanged for the
 * ListView to redraw.
 */
class SearchRoomAdapter(private val context: Context) : BaseAdapter() {
    /**
     * A public mutable list, so changes to it show only after the adapter is notified.
     */
    val list_adapter: MutableList<RoomListBean> = ArrayList()

    override fun getCount(): Int = list_adapter.size

    override fun getItem(position: Int): RoomListBean = list_adapter[position]

    /**
     * The row id is the position, so ids shift whenever the list order or size changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is refilled instead of inflated again. Passing parent with false applies
        // its layout params without attaching the row.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_search_room, parent, false)
        val room = list_adapter[position]
        view.findViewById<TextView>(R.id.tv_name).text = room.room_name
        // A room_number of "1024", for example, displays as "ID 1024".
        view.findViewById<TextView>(R.id.tv_id).text = "ID " + room.room_number
        // The Glide request is tied to the adapter's context. Loading into a reused ImageView
        // replaces that view's previous request.
        Glide.with(context).load(room.room_cover).into(view.findViewById<ImageView>(R.id.iv_cover))
        return view
    }
}
