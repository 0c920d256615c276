/*
 * The wheel box's prize pool for one box type: the prize-pool dialog of box 2.
 */
package com.jallabex.module_live.ui.baoxiang3

import android.content.Context
import com.jallabex.module_live.ui.baoxiang2.JiangChiPopWindow2
import com.jallabex.module_live.ui.room.RoomViewModel

class JiangChiPopWindow3(context: Context, roomViewModel: RoomViewModel, tid: String) :
    JiangChiPopWindow2(context, roomViewModel, tid)
