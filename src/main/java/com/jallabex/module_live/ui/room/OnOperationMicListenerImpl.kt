/*
 * The room's answers to the "hold someone onto the mic" dialog: seat the chosen user, take one
 * down, or open a user's card.
 */
package com.jallabex.module_live.ui.room

import com.jallabex.module_live.dialog.SelectPeopleUpVideoDialog

class OnOperationMicListenerImpl(private val activity: AdminRoomActivity) :
    SelectPeopleUpVideoDialog.OnOperationMicListener {
    override fun toUpMic(position: Int, userId: String?) {
        if (userId != null) activity.editShangmai2(userId, position.toString())
    }

    override fun toDownMic(userId: String?) {
        if (userId != null) activity.viewModel.room_owner_down_micro(activity.rid, userId)
    }

    override fun showUserDialog(userId: String?) {
        if (userId != null) activity.setOtherDataDialog(userId)
    }
}
