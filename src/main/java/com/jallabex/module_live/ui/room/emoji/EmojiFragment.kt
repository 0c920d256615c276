/*
 * One page (up to 10) of the room's emoji panel; tapping one posts FirstEvent tag "113" with the
 * emoji id, which the room answers with get_room_emoji_info and plays on the user's seat.
 */
package com.jallabex.module_live.ui.room.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.module_live.model.EmojiBean
import org.greenrobot.eventbus.EventBus

/**
 * emoji is the list handed to getInstance, shared by reference; the grid reads it whenever it
 * draws, so it must be set before the view is created.
 */
class EmojiFragment : Fragment() {
    var emoji: ArrayList<EmojiBean> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = GridView(inflater.context)
        // Five columns turn a full page of ten emoji into two rows.
        grid.numColumns = 5
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = emoji.size
            override fun getItem(position: Int) = emoji[position]
            override fun getItemId(position: Int) = position.toLong()
            // convertView is never reused: every call builds a new ImageView and starts a new
            // Glide load.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val iv = ImageView(inflater.context)
                iv.contentDescription = emoji[position].name
                Glide.with(iv.context).load(emoji[position].image).into(iv)
                // The click reads emoji[position] when tapped and posts the id with
                // Const.DIANJIBIAOQING as the tag; this fragment does no other work on the tap.
                iv.setOnClickListener { EventBus.getDefault().post(FirstEvent(emoji[position].eid, Const.DIANJIBIAOQING)) }
                return iv
            }
        }
        return grid
    }

    companion object {
        @JvmStatic
        fun getInstance(emoji: ArrayList<EmojiBean>) = EmojiFragment().also { it.emoji = emoji }
    }
}
