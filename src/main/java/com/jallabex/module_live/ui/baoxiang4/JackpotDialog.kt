/*
 * The lucky panel's result: the gifts just won (box type 3 or 4 by selectType) and a btn_next
 * button that the caller wires to draw again.
 */
package com.jallabex.module_live.ui.baoxiang4

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.BXAdapter2
import com.jallabex.module_live.model.OpenBoxBean
import com.jallabex.module_live.ui.room.AdminRoomActivity

class JackpotDialog(activity: AdminRoomActivity, openBoxBean: OpenBoxBean?, selectType: Int) :
    Dialog(activity, R.style.myChooseDialog) {
    init {
        setContentView(R.layout.dialog_jackpot)
        findViewById<TextView>(R.id.tv_title).text = if (selectType == 1) "恭喜获得" else "恭喜获得(高级)"
        val list = findViewById<RecyclerView>(R.id.rv_view)
        list.layoutManager = GridLayoutManager(activity, 4)
        list.adapter = BXAdapter2().apply { setNewData(openBoxBean?.win_gift_list ?: mutableListOf()) }
    }
}
