/*
 * A seat's charm details: who gave the user on that seat gifts in this room, and how much
 * (room/get_room_send_gift_list); a row opens the giver's homepage.
 */
package com.jallabex.module_live.ui.zengsong

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallabex.module_live.adapter.CharmDetailsAdapter
import com.jallabex.module_live.model.RoomSendGiftListBean
import com.jallabex.module_live.ui.room.AdminRoomActivity

/**
 * Builds a titled list in the dialog and fills it from the room activity's view model. The shared
 * gift-list value is cleared, then observed while the dialog is open, and then requested for this
 * seat's uid with the room's rid. The context must be the AdminRoomActivity, because the cast and
 * the view model depend on it.
 */
class CharmDetailsDialog(context: Context, val uid: String) : Dialog(context) {
    val adapter = CharmDetailsAdapter()
    private val room = context as AdminRoomActivity
    private val observer = Observer<List<RoomSendGiftListBean>?> { adapter.setNewData(it ?: listOf()) }

    init {
        val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        box.addView(TextView(context).apply { text = "魅力值" })
        box.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CharmDetailsDialog.adapter
        })
        setContentView(box)
        // Clearing first means observe delivers null at once, which the observer turns into an
        // empty list, so an earlier seat's givers never show under this one.
        room.viewModel.roomSendGiftList.value = null
        room.viewModel.roomSendGiftList.observe(room, observer)
        // The observer is bound to the room's lifecycle, not the dialog's, so without this a
        // closed dialog's adapter would keep receiving later answers.
        setOnDismissListener { room.viewModel.roomSendGiftList.removeObserver(observer) }
        room.viewModel.get_room_send_gift_list(room.rid, uid, "1")
    }
}
