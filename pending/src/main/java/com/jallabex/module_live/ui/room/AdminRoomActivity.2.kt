/*
 * Runs the room screen for admin users: click handlers act on the room identified by rid through
 * RoomViewModel, and LiveData observers turn the view model's results back into views, dialogs and
 * navigation. Most click handlers only toggle a view's visibility, start a view model request or
 * open an ARouter route, so their effects come back through the observers in startObserve. The PK
 * panel, chat list and collection toggle keep their state in views and fields of this activity,
 * such as the selected flag on imgCollection, handlerNum and roomMessageAdapter. startObserve must
 * run before any view model result arrives, or that result is not shown.
 */
package com.jallabex.module_live.ui.room

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.util.ClickUtil
import com.jallabex.lib_base.util.SharedPreferencesUtils
import com.jallabex.lib_base.view.ShareDialog
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.sealmicandroid.RoomManager2
import com.jallabex.module_live.ui.baoxiang4.BaoxiangPopWindow4
import com.jallabex.module_live.ui.hongbao.MultipleRedPacketDialog
import com.jallabex.module_live.ui.more.RoomMoreDialog
import com.jallabex.module_live.view.GongGaoKanWindow
import com.jallabex.module_live.view.PKProgressBar
import org.greenrobot.eventbus.EventBus

/**
 * Open so other room screens can extend it; viewModel and binding come from the generic base,
 * which is also the source of the rid used by every request here.
 */
open class AdminRoomActivity : BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {

    /**
     * Holds the chat rows in the rv_msg list; the openNext observer appends to its data directly.
     */
    val roomMessageAdapter = RoomMessageAdapter(this)

    /**
     * Starts at 60 and is replaced by end_seconds each time pkInfo emits.
     */
    private var handlerNum: Int = 60




    private fun initEventLambda7(activity: AdminRoomActivity, view: View) {
                        // room_intro is null until roomInfo has a value, and it is passed on as
                        // null in that case.
                        val window = GongGaoKanWindow(activity, (activity.viewModel as RoomViewModel).roomInfo.value?.room_intro)
                        try {
                            // The popup is centred through the window of imgGongGao with zero
                            // offsets; any exception from showing it is caught, so the click then
                            // has no visible effect.
                            window.showAtLocation(activity.findViewById<TextView>(R.id.imgGongGao), Gravity.CENTER, 0, 0)
                        } catch (e: Exception) {
    
                        }
                    }


    private fun initEventLambda8(activity: AdminRoomActivity, view: View) {
        activity.viewModel.get_room_emoji()
    }


    private fun initEventLambda9(activity: AdminRoomActivity, view: View) {
        activity.findViewById<RelativeLayout>(R.id.rlEmoji).visibility = View.GONE
    }


    private fun initEventLambda10(activity: AdminRoomActivity, view: View) {
        (activity.viewModel as RoomViewModel).sendGiftUser.value = null
        activity.viewModel.get_gift_list(0)
    }


    private fun initEventLambda11(activity: AdminRoomActivity, view: View) {
        if (ClickUtil.canClick()) {
            // The selected state of imgCollection serves as the collected flag: selected calls
            // remove_mykeep, otherwise room_mykeep, and both are skipped when ClickUtil.canClick()
            // returns false.
            if (activity.findViewById<TextView>(R.id.imgCollection).isSelected) {
                activity.viewModel.remove_mykeep(activity.rid)
            } else {
                activity.viewModel.room_mykeep(activity.rid)
            }
        }
    }


    private fun initEventLambda12(activity: AdminRoomActivity, view: View) {
                // Pairs with the handler that sets the same layout to GONE; this one also calls
                // showMessage(true).
                activity.findViewById<FrameLayout>(R.id.fl_mmmmmmmmmmm).visibility = View.VISIBLE
                activity.showMessage(true)
            }


    private fun initEventLambda13(activity: AdminRoomActivity, view: View) {
        // Two separate views open the same rank route with the same rid.
        ARouter.getInstance().build("/live/Rank").withString("rid", activity.rid).navigation()
    }


    private fun initEventLambda14(activity: AdminRoomActivity, view: View) {
        ARouter.getInstance().build("/live/Rank").withString("rid", activity.rid).navigation()
    }


    private fun initEventLambda15(activity: AdminRoomActivity, view: View) {
        activity.viewModel.clear_user_charm_all(activity.rid)
    }

    private fun initEventLambda16(view: View) {
        // Needs no activity because the route takes only fixed extras: type "1" and a fixed title.
        ARouter.getInstance().build("/my/gift_log").withString("type", "1").withString("title", "礼物收入记录").navigation()
    }


    private fun initEventLambda17(activity: AdminRoomActivity, view: View) {
        activity.findViewById<FrameLayout>(R.id.fl_mmmmmmmmmmm).visibility = View.GONE
    }


    private fun initEventLambda18(activity: AdminRoomActivity, view: View) {
        activity.viewModel.packet_list(activity.rid)
        activity.viewModel.packet_list(activity.rid)

    }


    private fun initEventLambda19(activity: AdminRoomActivity, view: View) {
        // If roomInfo has no value both comparisons are false, so room_info is not requested; only
        // enter_user_type "1" or "2" triggers the reload.
        if ((activity.viewModel as RoomViewModel).roomInfo.value?.enter_user_type == "1" || (activity.viewModel as RoomViewModel).roomInfo.value?.enter_user_type == "2") {
            activity.viewModel.room_info(activity.rid)
        }
    }




    private fun initEventLambda20(activity: AdminRoomActivity, view: View) {

        // pk_view and ll_right_pk are kept mutually exclusive: this handler shows the full PK view
        // and hides the side strip.
        activity.findViewById<View>(R.id.pk_view).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_right_pk).visibility = View.GONE
    }


    private fun initEventLambda21(activity: AdminRoomActivity, view: View) {
        // Reverses the handler above: the side strip is shown and the full PK view is hidden.
        activity.findViewById<LinearLayout>(R.id.ll_right_pk).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.pk_view).visibility = View.GONE
    }


    private fun initEventLambda22(activity: AdminRoomActivity, view: View) {
        activity.viewModel.close_room_pk_by_rid(activity.rid)
    }




    private fun showTopRight() {
        val showSVGA 		= SharedPreferencesUtils.getParam(baseContext, "showSVGA", true) as Boolean
        // Each call builds a new RoomMoreDialog, and every button handler dismisses it after
        // acting.
        val dialog = RoomMoreDialog(this)
        dialog.binding.tvShare.setOnClickListener { view -> showTopRightLambda23(view) }
        dialog.binding.tvMini.setOnClickListener { view ->
            EventBus.getDefault().post(FirstEvent("指定发送", "105", (viewModel as RoomViewModel).roomInfo.value))
            ARouter.getInstance().build("/home/mainA").navigation()
            App.setTop(false)
            dialog.dismiss()
        }
        dialog.binding.tvReport.setOnClickListener { view ->
            ARouter.getInstance().build("/lib/jubao").withString("uid", rid).withString("type", "2").navigation()
            dialog.dismiss()
        }
        dialog.binding.tvShare.setOnClickListener { view ->
            ShareDialog(this).show()
            dialog.dismiss()
        }
        dialog.binding.tvQuite.setOnClickListener { view ->
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Forwards the position and flag unchanged to getRoomUsers for this room.
     */
    fun clicktextBaoren(position: Int, b: Boolean) {
        viewModel.getRoomUsers(rid, position, b)
    }

    var dialog2: BaoxiangPopWindow4? = null


    /**
     * Every observer uses this activity as its LifecycleOwner, so callbacks are delivered only
     * while the activity is at least STARTED and are removed when it is destroyed; most of them
     * pass the value to a startObserveLambda helper.
     */
    override fun startObserve() {
        (viewModel as RoomViewModel).roomRedPacketList.observe(this) {
            // A new MultipleRedPacketDialog opens for every emission of roomRedPacketList.
            MultipleRedPacketDialog(this, it).show()
        }


        (viewModel as RoomViewModel).pkInfo.observe(this) {

            findViewById<TextView>(R.id.pk_theme).text = it.pk_theme

            findViewById<TextView>(R.id.tv_pk_left_value).text = it.group_a_value
            findViewById<TextView>(R.id.tv_pk_right_value).text = it.group_b_value
            // Both values are strings parsed as Float and then truncated to Long, so "12.7"
            // becomes 12; a non-numeric string makes toFloat throw NumberFormatException.
            findViewById<PKProgressBar>(R.id.pk_progress).setAnimProgress(it.group_a_value.toFloat().toLong(), it.group_b_value.toFloat().toLong())
            // handlerNum gets the remaining seconds before countDownHander() is called, and each
            // pkInfo emission sets it again.
            handlerNum = it.end_seconds
            countDownHander()
        }

        // Send the "60011" game message to the chat room and show it in the local list
        (viewModel as RoomViewModel).openNext.observe(this) {
            val roomMessage = RoomMessageBean()
            roomMessage.messageType = "60011"
            // The sender fields come from UserManager.user, and contribution_level_image is filled
            // in only when roomUserVip already has a value.
            roomMessage.nickName = UserManager.user.nick_name
            roomMessage.user_id = UserManager.user.uid.toString()
            (viewModel as RoomViewModel).roomUserVip.value?.let { vip ->
                roomMessage.contribution_level_image = vip.contribution_level_image
            }
            roomMessage.type = "3"
            // The room receives the bean as JSON; the same bean is then added to the local list,
            // because this code path shows the sender's own message only through that add.
            RoomManager2.getInstance().sendChatRoomMessage(rid, Gson().toJson(roomMessage))
            roomMessageAdapter.data.add(roomMessage)
            // notifyDataSetChanged rebinds every row, not just the appended one.
            roomMessageAdapter.notifyDataSetChanged()
            // The position passed is the list size after the append, which points the scroll at
            // the end of the list.
            findViewById<RecyclerView>(R.id.rv_msg).smoothScrollToPosition(roomMessageAdapter.data.size)
        }
        (viewModel as RoomViewModel).openShow.observe(this) { startObserveLambda33(this, it) }
        (viewModel as RoomViewModel).openCCLBean.observe(this) { startObserveLambda34(this, it) }
        (viewModel as RoomViewModel).openCCCBean.observe(this) { startObserveLambda35(this, it) }
        (viewModel as RoomViewModel).rankDataList.observe(this) { startObserveLambda36(this, it) }
        (viewModel as RoomViewModel).setAdminData.observe(this) { startObserveLambda37(it) }
        (viewModel as RoomViewModel).removeAdminData.observe(this) { startObserveLambda38(it) }
        (viewModel as RoomViewModel).setSuperAdminData.observe(this) { startObserveLambda39(it) }
        (viewModel as RoomViewModel).removeSuperAdminData.observe(this) { startObserveLambda40(it) }
        (viewModel as RoomViewModel).isOpenBean.observe(this) { startObserveLambda41(this, it) }
        (viewModel as RoomViewModel).error_2.observe(this) { startObserveLambda42(it) }
        (viewModel as RoomViewModel).roomJiangChiBean.observe(this) { startObserveLambda43(this, it) }
        (viewModel as RoomViewModel).boxZPListBean.observe(this) { startObserveLambda44(this, it) }
        (viewModel as RoomViewModel).clearMeiLiDataAll.observe(this) { startObserveLambda45(it) }
        (viewModel as RoomViewModel).roomUserVip.observe(this) { startObserveLambda47(this, it) }
        (viewModel as RoomViewModel).roomInfoData.observe(this) { startObserveLambda48(this, it) }
        (viewModel as RoomViewModel).keepNoData.observe(this) { startObserveLambda49(this, it) }
        (viewModel as RoomViewModel).keepYesData.observe(this) { startObserveLambda50(this, it) }
        (viewModel as RoomViewModel).managerDown.observe(this) { startObserveLambda51(this, it) }
        (viewModel as RoomViewModel).managerUp.observe(this) { startObserveLambda52(this, it) }
        (viewModel as RoomViewModel).upManagerMicData.observe(this) { startObserveLambda53(this, it) }
        (viewModel as RoomViewModel).roomUsersData2.observe(this) { startObserveLambda54(this, it) }
        (viewModel as RoomViewModel).roomUsersData.observe(this) { startObserveLambda55(this, it) }
        (viewModel as RoomViewModel).notSpeakStatusData.observe(this) { startObserveLambda56(this, it) }
        (viewModel as RoomViewModel).outRoomData.observe(this) { startObserveLambda57(it) }
        (viewModel as RoomViewModel).jinYanData.observe(this) { startObserveLambda58(it) }
        (viewModel as RoomViewModel).jinYanJCData.observe(this) { startObserveLambda59(it) }
        (viewModel as RoomViewModel).jinMaiData.observe(this) { startObserveLambda60(it) }
        (viewModel as RoomViewModel).jinMaiJCData.observe(this) { startObserveLambda61(it) }
        (viewModel as RoomViewModel).goMicrophoneData2.observe(this) { startObserveLambda62(it) }
        (viewModel as RoomViewModel).otherUserData.observe(this) { startObserveLambda63(this, it) }
        (viewModel as RoomViewModel).emojiDetailData.observe(this) { startObserveLambda64(this, it) }
        (viewModel as RoomViewModel).giftListAdminData.observe(this) { startObserveLambda65(this, it) }
        (viewModel as RoomViewModel).emojiData.observe(this) { startObserveLambda66(this, it) }
        (viewModel as RoomViewModel).userUpMicro.observe(this) { startObserveLambda67(this, it) }
        (viewModel as RoomViewModel).userDownMicro.observe(this) { startObserveLambda68(this, it) }
        (viewModel as RoomViewModel).mcListBean.observe(this) { startObserveLambda69(this, it) }
        (viewModel as RoomViewModel).zhuanZengBean.observe(this) { startObserveLambda70(this, it) }
        (viewModel as RoomViewModel).giftListPopData3.observe(this) { startObserveLambda71(this, it) }
        (viewModel as RoomViewModel).giftListPopData2.observe(this) { startObserveLambda72(this, it) }
        (viewModel as RoomViewModel).giftListPopData1.observe(this) { startObserveLambda73(this, it) }
        (viewModel as RoomViewModel).sendGiftResult.observe(this) { startObserveLambda74(this, it) }
        (viewModel as RoomViewModel).sendGiftAllResult.observe(this) { startObserveLambda75(this, it) }
        (viewModel as RoomViewModel).receiveRedPacketBean.observe(this) { startObserveLambda76(this, it) }
        (viewModel as RoomViewModel).roomDetailsInfo.observe(this) { startObserveLambda78(this, it) }
    }

}
