/*
 * Runs the action a manager picked on an empty seat: take it, hold someone onto it, or lock it.
 */
package com.jallabex.module_live.ui.room

import com.baoyz.actionsheet.ActionSheet

class MaiweiActionListener(
    private val words: Array<String>,
    private val activity: AdminRoomActivity,
    private val pos: Int
) : ActionSheet.ActionSheetListener {
    override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {}

    override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
        when (words[index]) {
            "上麦" -> activity.viewModel.user_up_micro(pos.toString())
            "抱人上麦" -> activity.clicktextBaoren(pos, true)
            "锁麦" -> activity.viewModel.shutMicrophone(activity.rid, pos)
        }
    }
}
