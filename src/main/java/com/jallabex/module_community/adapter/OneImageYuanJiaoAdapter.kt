/*
 * The pictures of a post in a grid (a GridView's adapter): list_adapter holds their URLs.
 */
package com.jallabex.module_community.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide

class OneImageYuanJiaoAdapter(private val context: Context) : BaseAdapter() {
    /**
     * Callers fill this list directly; the grid sees changes only after notifyDataSetChanged.
     */
    val list_adapter = ArrayList<String>()

    override fun getCount(): Int = list_adapter.size

    override fun getItem(position: Int): Any = list_adapter[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled ImageView is reused; a new one crops its image to fill a cell 100 dp tall,
        // e.g. 300 px at density 3.
        val image = convertView as? ImageView ?: ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (100 * context.resources.displayMetrics.density).toInt())
        }
        Glide.with(context).load(list_adapter[position]).into(image)
        return image
    }
}
