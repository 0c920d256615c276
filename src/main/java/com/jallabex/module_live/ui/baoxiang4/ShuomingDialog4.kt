/*
 * The lucky panel's rules for box type 3 or 4: the rules dialog of box 2.
 */
package com.jallabex.module_live.ui.baoxiang4

import com.jallabex.module_live.ui.baoxiang2.GuiZhePopWindow2
import com.jallabex.module_live.ui.room.AdminRoomActivity

class ShuomingDialog4(activity: AdminRoomActivity, type: String) : GuiZhePopWindow2(activity, activity.viewModel, type)
