/*
 * The room's first treasure box (the baoxiang button): the two-tab box of BaoXiangPopWindow2;
 * updateMoney refreshes its balance when the room comes back to the front.
 */
package com.jallabex.module_live.ui.baoxiang

import com.jallabex.module_live.ui.baoxiang2.BaoXiangPopWindow2
import com.jallabex.module_live.ui.room.AdminRoomActivity
import com.jallabex.module_live.ui.room.RoomViewModel

class BaoXiangPopWindow(activity: AdminRoomActivity, private val viewModel: RoomViewModel) :
    BaoXiangPopWindow2(activity, viewModel) {

    fun updateMoney() = viewModel.getMoneyData()
}
