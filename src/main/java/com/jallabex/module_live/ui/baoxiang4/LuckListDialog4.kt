/*
 * The lucky panel's win board for box type 3 or 4: the win-board dialog of box 2.
 */
package com.jallabex.module_live.ui.baoxiang4

import com.jallabex.module_live.ui.baoxiang2.SQBPopWindow2
import com.jallabex.module_live.ui.room.AdminRoomActivity

class LuckListDialog4(activity: AdminRoomActivity, type: Int) : SQBPopWindow2(activity, activity.viewModel, type.toString())
