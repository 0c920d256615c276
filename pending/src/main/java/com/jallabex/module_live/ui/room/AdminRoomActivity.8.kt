/*
 * Runs room-admin actions on one user in a live room. showUserDialog3 builds an action sheet whose
 * labels depend on the caller's role and the target's mic, chat and seat state. Its listener sends
 * the chosen label to helper methods, and each helper calls a RoomViewModel request with the room
 * id rid. The seat and mic branches read the current text of buttons in the RoomDialog menu view,
 * so that view must already show the target's state before the sheet opens. Seat lookups read
 * mcListBean_old and mcList, and ClickUtil.canClick gates seat-up requests.
 */
package com.jallabex.module_live.ui.room

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.util.ClickUtil
import com.jallabex.lib_base.view.RoomDialog
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.OtherUserBean
import com.jallabex.module_live.ui.baoxiang4.BaoxiangPopWindow4
import com.jallabex.module_live.view.ActionSheet

open class AdminRoomActivity : BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {
    private var dialog2:BaoxiangPopWindow4?=null
    /**
     * Seat list whose first entry editXiamai treats as the host seat; while it is empty,
     * editXiamai falls back to room_owner_down_micro.
     */
    private var mcList = ArrayList<McInfo>()
    //@ 某人的文字
    private var aitText = ""

    private fun showUserDialog3(otherUser: OtherUserBean, roomDialog: RoomDialog) {
        val dialogView: View? = roomDialog.getmMenuView()
        val textDialogXiamai = dialogView?.findViewById<TextView>(R.id.textDialogXiamai)
        val textDialogBimai = dialogView?.findViewById<TextView>(R.id.textDialogBimai)
        // Each label names the action to offer: status 1 offers 闭麦 and any other value 开麦, and
        // user_world_status picks between 禁言 and 解禁 the same way.
        val bimaistr = if (otherUser.user_micro_status == 1) "闭麦" else "开麦"
        val jinyanstr = if (otherUser.user_world_status == 1) "禁言" else "解禁"
        // An otherUserType of 3 offers 上麦, and every other value, including null, offers 下麦.
        val xiamaistr = if ((viewModel as RoomViewModel).otherUserType.value == 3) {
            "上麦"
        } else {
            "下麦"
        }
        val items =
            if (isFangzhu||isManager){
                // An owner or manager whose target has user_type 1, or is themselves, gets only
                // 清魅力; every other case gets the full six-action list.
                if (otherUser.user_type==1||otherUser.uid.toString()==userID){
                    arrayOf("清魅力")
                }else{
                    arrayOf(xiamaistr,jinyanstr,bimaistr,"踢出房间","封闭座位","清魅力")
                }
            }else{
                arrayOf(xiamaistr,jinyanstr,bimaistr,"踢出房间","封闭座位","清魅力")
            }
        // The listener matches on the label text at the tapped index, so every label built above
        // must equal a when branch exactly.
        ActionSheet.createBuilder(this@AdminRoomActivity)
            .setCancelButtonTitle("取消")
            .setOtherButtonTitles(*items)
            .setCancelableOnTouchOutside(true)
            .setListener { index ->
                    when (items[index]) {
                        // the seat action follows the label currently shown on the dialog's seat button
                        "上麦"->{
                            // If the target is the room owner, charm is cleared instead of
                            // changing seats. Otherwise the seat button's text, not the sheet
                            // label, decides between taking the user down and seating them; any
                            // other text only dismisses the dialog.
                            if ("${otherUser.uid}" == (viewModel as RoomViewModel).roomInfo.value?.room_owner_uid) {
                                viewModel.cleargiftpricecount(rid, "${otherUser.uid}")
                            } else if (textDialogXiamai?.text.toString() == "下麦") {
                                editXiamai(otherUser.uid.toString())
                            } else if (textDialogXiamai?.text.toString() == "上麦") {
                                editShangmai(otherUser.uid.toString())
                            }
                            roomDialog.dismiss()
                        }
                        "下麦" -> {
                            // This branch routes exactly like the 上麦 branch, so both labels lead
                            // to the same outcome.
                            if ("${otherUser.uid}" == (viewModel as RoomViewModel).roomInfo.value?.room_owner_uid) {
                                viewModel.cleargiftpricecount(rid, "${otherUser.uid}")
                            } else if (textDialogXiamai?.text.toString() == "下麦") {
                                editXiamai(otherUser.uid.toString())
                            } else if (textDialogXiamai?.text.toString() == "上麦") {
                                editShangmai(otherUser.uid.toString())
                            }
                            roomDialog.dismiss()
                        }
                        "开麦", "闭麦" -> {
                            // TextUtils.equals accepts a null text, which then falls through to
                            // jinMaiJC.
                            if (TextUtils.equals(textDialogBimai?.text, "闭麦")) {
                                viewModel.jinMai(rid,"${otherUser.uid}")
                            } else {
                                viewModel.jinMaiJC(rid,"${otherUser.uid}")
                            }
                            roomDialog.dismiss()
                        }

                        "禁言" -> {
                            editJinyan(otherUser.uid.toString(),otherUser.user_world_status)
                            roomDialog.dismiss()
                        }
                        "解禁" -> {
                            editJinyan(otherUser.uid.toString(),otherUser.user_world_status)
                            roomDialog.dismiss()
                        }
                        "封闭座位" -> {
                            // The occupant is taken off the seat before the seat at selectPost is
                            // shut; when selectPost is null, only the removal is sent.
                            editXiamai(otherUser.uid.toString())
                            (viewModel as RoomViewModel).selectPost.value?.let {
                                viewModel.shutMicrophone(
                                    rid,
                                    it
                                )
                            }
                            roomDialog.dismiss()
                        }
                        "踢出房间" -> {
                            // roomDialog stays open unless the confirm button is pressed;
                            // cancelling leaves it showing.
                            MaterialDialog.Builder(this@AdminRoomActivity)
                                .title("确定要把Ta踢出房间么？")
                                .content("")
                                .onPositive { dialog, which ->
                                    editTichu(otherUser.uid.toString())
                                    roomDialog.dismiss()
                                }
                                .positiveText("确认")
                                .negativeText("取消")
                                .show()
                        }
                        "清魅力" -> {
                            roomDialog.dismiss()
                            viewModel.cleargiftpricecount(rid,"${otherUser.uid}")
                        }
                    }
            }.show()
    }

    /**
     * 上麦
     */
    internal fun editShangmai2(uid: String, postion:String) {
        // Finds the first seat with mc_status 2 and, if ClickUtil allows the click, seats uid at
        // the caller's postion rather than at that index. The loop stops at the first match even
        // when the click is refused. The !! throws if mc_list is null, and with no status-2 seat
        // nothing is sent.
        for (i in (viewModel as RoomViewModel).mcListBean_old.value?.mc_list?.indices!!) {
            if ((viewModel as RoomViewModel).mcListBean_old.value?.mc_list!![i].mc_status == 2) {
                if (ClickUtil.canClick()) {
                    viewModel.room_owner_up_micro(rid, uid,  postion)
                }
                break
            }
        }
    }
    /**
     * 上麦
     */
    private fun editShangmai(uid: String) {
        for (i in (viewModel as RoomViewModel).mcListBean_old.value?.mc_list?.indices!!) {
                if ((viewModel as RoomViewModel).mcListBean_old.value?.mc_list!![i].mc_status == 2) {
                if (ClickUtil.canClick()) {
                    // The seat index itself is sent as the position: statuses [1, 2, 2] send "1".
                    viewModel.room_owner_up_micro(rid, uid, i.toString())
                }
                break
            }
        }
    }

    /**
     * 下麦
     */
    private fun editXiamai(user_id: String) {
        try {
            // When the first seat's uid matches, the target is the host and host_down_micro is
            // used. On an empty mcList this index throws, and the catch falls back to
            // room_owner_down_micro.
            if (mcList[0].mc_user_info.uid == user_id) {
                viewModel.host_down_micro(rid)
            } else {
                viewModel.room_owner_down_micro(rid, user_id)
            }
        } catch (e: Exception) {
            viewModel.room_owner_down_micro(rid, user_id)
        }
    }

    /**
     * 踢出
     */
    private fun editTichu(user_id: String) {
        viewModel.outRoom(rid, user_id)
    }

    /**
     * 禁言
     */
    private fun editJinyan(user_id: String,isSpeck:Int) {
        // user_world_status 1 sends jinYan and any other value sends jinYanJC, matching how the 禁言
        // and 解禁 labels are chosen.
        if (isSpeck==1){
            viewModel.jinYan(rid, user_id)
        }else{
            viewModel.jinYanJC(rid, user_id)
        }
    }

}
