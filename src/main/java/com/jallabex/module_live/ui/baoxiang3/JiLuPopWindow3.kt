/*
 * The wheel box's "my records" list: the records dialog of box 2 for the wheel's box types (21 on).
 */
package com.jallabex.module_live.ui.baoxiang3

import android.content.Context
import com.jallabex.module_live.ui.baoxiang2.JiLuPopWindow2
import com.jallabex.module_live.ui.room.RoomViewModel

class JiLuPopWindow3(context: Context, roomViewModel: RoomViewModel) : JiLuPopWindow2(context, roomViewModel, "21")
