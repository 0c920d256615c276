/*
 * The lucky panel's "my records" list for box type 3 or 4: the records dialog of box 2.
 */
package com.jallabex.module_live.ui.baoxiang4

import com.jallabex.module_live.ui.baoxiang2.JiLuPopWindow2
import com.jallabex.module_live.ui.room.AdminRoomActivity

class RecordDialog4(activity: AdminRoomActivity, type: String) : JiLuPopWindow2(activity, activity.viewModel, type)
