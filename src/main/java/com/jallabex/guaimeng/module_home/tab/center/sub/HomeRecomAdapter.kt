/*
 * Room cards of RoomTypeFragment: type 0 is its horizontal strip (item_center_recommend), any other
 * type its two-column grid (item_center_room). Each card shows the room's cover, name and heat; a
 * tap hands the room and its position to the listener.
 */
package com.jallabex.guaimeng.module_home.tab.center.sub

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.lib_base.util.GlideUtil

class HomeRecomAdapter(private val activity: Activity?, private val type: Int) :
    RecyclerView.Adapter<HomeRecomAdapter.Holder>() {
    val list: MutableList<RoomListBean> = ArrayList()
    private var listener: ((RoomListBean, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(listener: (RoomListBean, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (type == 0) R.layout.item_center_recommend else R.layout.item_center_room
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(com.jallabex.yeban.R.id.tv_title).text = item.room_name
        holder.itemView.findViewById<TextView>(R.id.tv_hot_value).text = item.hot_value
        GlideUtil.loadImglogo(activity ?: holder.itemView.context, item.room_cover, holder.itemView.findViewById<ImageView>(R.id.iv_cover))
        holder.itemView.setOnClickListener { listener?.invoke(item, position) }
    }
}
