/*
 * Runs the admin view of a voice live room: it maps clicks on the host seat, the guest seats and
 * the bottom bar to RoomViewModel calls, flies gift icons onto seats and toggles the local and
 * remote audio of an Agora RtcEngine. Room facts such as the room id, tokens, owner and the
 * viewer's user type all come from viewModel.roomInfo. Seat state lives in mcList, where index 0
 * is the host seat and guest seat i sits at index i + 1. mcViews is read with the same index as
 * mcList. The settings popup sends each grid item to an action by the item's label text.
 */
package com.jallabex.module_live.ui.room

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.socket.SocketSendGiftBean
import com.jallabex.lib_base.util.ClickUtil
import com.jallabex.lib_base.util.ScreenDimenUtil
import com.jallabex.lib_base.util.SharedPreferencesUtils
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.CircularImage
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.sealmicandroid.RoomManager2
import com.jallabex.module_live.ui.baoxiang.BaoXiangPopWindow
import com.jallabex.module_live.ui.baoxiang2.BaoXiangPopWindow2
import com.jallabex.module_live.ui.baoxiang4.BaoxiangPopWindow4
import com.jallabex.module_live.ui.baoxiang5.BaoXiangPopWindow5
import com.jallabex.module_live.ui.hongbao.SendRedPacketDialog
import com.jallabex.module_live.ui.pk.InitiatePKActivity
import com.jallabex.module_live.ui.room.setadmin.SetAdminActivity
import com.jallabex.module_live.ui.room.setsuper.SetSuperAdminActivity
import com.jallabex.module_live.view.CustomMaiWeiView
import com.jallabex.module_live.view.RoomSetWindow1
import io.agora.rtc2.RtcEngine
import java.io.Serializable

/**
 * Screen with the room layout bound as ActivityAdminHome1Binding and RoomViewModel as its view
 * model; it is open so other classes can extend it.
 */
open class AdminRoomActivity :
    BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {
    /**
     * Every audio call checks this for null or runs inside a try block, so the audio controls do
     * nothing while no engine is held.
     */
    private var mRtcEngine: RtcEngine? = null
    var dialog1: BaoXiangPopWindow? = null
    private var dialog2: BaoxiangPopWindow4? = null
    /**
     * When true, the imgBimai toggle is refused with a toast before its state or the audio can
     * change.
     */
    private var isBiMai = false
    /**
     * Seat list read by the click handlers; a seat's mc_status selects the action: 1 opens the
     * seat, 2 treats it as free, 3 treats it as taken.
     */
    private var mcList = ArrayList<McInfo>()

    /**
     * Chat list adapter; the clear-messages menu action empties its data.
     */
    var roomMessageAdapter = RoomMessageAdapter(this)
    /**
     * Seat views read with the same index as mcList, so each view must stay at its seat's
     * position.
     */
    private var mcViews: ArrayList<CustomMaiWeiView> = ArrayList()

    /**
     * For each seat whose user uid matches the gift receiver, adds a circular gift image at the
     * gift's start point and slides it to that seat's centre; if two seats match, both get an
     * image.
     */
    private fun setFlyAnimate(messageBean: SocketSendGiftBean) {
        var locactions: IntArray = messageBean.location
        for (x in 0..mcList.size - 1) {
            if (TextUtils.equals(messageBean.recived_user_info.uid, mcList[x].mc_user_info.uid)) {
                var layoutParams: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.leftMargin = locactions[0]
                // The top margin subtracts the status bar height, which suggests the location is
                // in screen coordinates while the margins are measured inside the R.id.room
                // layout.
                layoutParams.topMargin =
                    locactions[1] - ScreenDimenUtil.getInstance(this).statusBarHeight
                var screenLocation: IntArray = IntArray(2)
                var animateImg = ImageView(this)
                animateImg.scaleType = ImageView.ScaleType.CENTER
                animateImg.layoutParams = layoutParams

                findViewById<RelativeLayout>(R.id.room).addView(animateImg)
                Glide.with(this).load(messageBean.base_image)
                    .placeholder(R.mipmap.room_kazuo_kong).error(R.mipmap.room_kazuo_kong)
                    .circleCrop().into(animateImg)

                animateImg.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                mcViews[x].getLocationOnScreen(screenLocation) //返回位置
                var p2x: Int = mcViews[x].height / 2
                var p2y: Int = mcViews[x].width / 2
                // Worked example: seat on screen at (300, 800), 120 by 120 px, gift start (100,
                // 1500), dp2px(58) = 174 at density 3, so toX = 300 - 100 + 60 - 87 = 173 and toy
                // = 800 - 1500 + 60 - 87 = -727, which centres a 58 dp icon on the seat.
                var toX = (screenLocation[0] - locactions[0] + p2y) - ConvertUtils.dp2px(58f) / 2
                var toy = (screenLocation[1] - locactions[1] + p2x) - ConvertUtils.dp2px(58f) / 2

                startAnimotion(toX.toFloat(), toy.toFloat(), animateImg)
            }
        }
    }

    /**
     * Slides the image by (fex, toy) px from where it is laid out over 2000 ms, holds it at the
     * end point, then hides it with GONE; it stays attached to the layout.
     */
    fun startAnimotion(fex: Float, toy: Float, imgVisiFei: ImageView?) {
        imgVisiFei!!.visibility = View.VISIBLE
        val translateAnimation = android.view.animation.TranslateAnimation(
            0f,
            fex,
            0f,
            toy
        )
        translateAnimation.duration = 2000    //设置动画时间
        translateAnimation.fillAfter = true        //设置是否保持动画结束后的位置
        translateAnimation.fillBefore = false       //设置动画结束后是否恢复初始位置
        translateAnimation.repeatMode = Animation.RESTART
        translateAnimation.repeatCount = 0      //设置动画重复次数
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                translateAnimation.cancel()
                imgVisiFei.clearAnimation()
                imgVisiFei.visibility = View.GONE
            }
        })   //设置动画监听
        imgVisiFei.startAnimation(translateAnimation)  //启动动画
        translateAnimation.start()
    }

    /**
     * Reads the "showSVGA" preference, true when never set; the 关闭特效 and 开启特效 menu entries write
     * it.
     */
    fun showTeXiao(): Boolean {
        return (SharedPreferencesUtils.getParam(
            this,
            "showSVGA",
            true
        ) as Boolean);
    }

    /**
     * When roomInfo is null, this and the three getters below return the text "null", because
     * toString runs on the nullable value.
     */
    fun getRid(): String {
        return viewModel.roomInfo.value?.rid.toString()
    }

    fun getRTCAppId(): String {
        return viewModel.roomInfo.value?.agora_app_id.toString()
    }

    fun getRTCToken(): String {
        return viewModel.roomInfo.value?.agora_token.toString()
    }

    fun getRTMToken(): String {
        return viewModel.roomInfo.value?.agora_rtm_token.toString()
    }

    fun getUserID(): String {
        return UserManager.getUser().uid.toString()
    }

    /**
     * Any user type other than "5" counts as a manager, and so does a null type.
     */
    fun isManager(): Boolean {
        return "5" != getUserType()
    }

    fun isFangzhu(): Boolean {
        return "1" == getUserType()
    }

    fun getUserType(): String? {
        return viewModel.roomInfo.value?.enter_user_type
    }

    //下麦混音关闭
    fun downMcCommon() {
        // Stops the mixing track and moves the engine to the audience role, so the local user is
        // no longer sent to the channel.
        if (mRtcEngine != null) {
            Log.d("♥♥♥♥♥♥♥♥♥", "取消说话")
            mRtcEngine!!.stopAudioMixing()
            // 2: audience role
            mRtcEngine!!.setClientRole(2);
        }
    }

    /**
     * Host seat tap: if the seat is free (2), only a manager may take it; if the seat is taken
     * (3), a manager sees the seat dialog for index 0 unless the occupant is the room owner, and
     * everyone else sees the occupant's profile.
     */
    fun mainMcClick() {
        if (mcList.isEmpty()) {
            return
        }
        val mcInfo = mcList[0]
        when (mcInfo.mc_status) {
            2 -> {
                if (isManager()) {
                    viewModel.host_up_micro(getRid())
                } else {
                    showToast("上麦失败：无权限")
                }
            }
            3 -> {
                if (isManager() && (mcInfo.mc_user_info.uid != viewModel.roomInfo.value?.room_owner_uid)) {
                    setVedioDialog(0)
                } else {
                    setOtherDataDialog(mcInfo.mc_user_info.uid)
                }
            }
        }
    }

    /**
     * Guest seat tap, where i is the seat number and mcList[i + 1] is its entry; an index past the
     * list end is caught and only logged.
     */
    fun mcOnClick(i: Int) {
        if (viewModel.mcListBean.value == null) {
            return
        }
        try {
            val mcInfo = mcList[i + 1]
            when (mcInfo.mc_status) {
                // Status 1: a manager confirms in a dialog, then openMicrophone gets the seat
                // number i, not the list index.
                1 -> {
                    if (isManager()) {
                        MaterialDialog.Builder(this)
                            .title("开放当前麦位").content("").onPositive(
                                MaterialDialog.SingleButtonCallback { dialog, which ->
                                    viewModel.openMicrophone(getRid(), i)
                                }
                            ).positiveText("确认").negativeText("取消").show()
                    }
                }
                // Status 2: managers edit the seat, and other users ask to join it, limited by
                // ClickUtil.canClick.
                2 -> {
                    if (isManager()) {
                                setEditMaiwei(i)
                            } else {
                        if (ClickUtil.canClick()) {
                            viewModel.user_up_micro(i.toString())
                        }
                    }
                }
                3 -> {
                    // selectPost stores the seat number before any dialog opens, so later dialog
                    // actions can read which seat was tapped.
                    viewModel.selectPost.value = i
                    // setVedioDialog gets the full list index i + 1, matching the 0 that
                    // mainMcClick passes for the host seat.
                    if (isManager() && (mcInfo.mc_user_info.uid != viewModel.roomInfo.value?.room_owner_uid)) {
                        setVedioDialog(i + 1)
                    } else {
                        setOtherDataDialog(mcInfo.mc_user_info.uid)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches the bottom bar and chest buttons by view id.
     */
    fun bottomClick(v: View) {
        when (v.id) {
            R.id.ivZuoQiu -> {
                viewModel.get_box_list_inroom("21")
            }
            R.id.imgShangmai -> {
                // A selected imgShangmai means the user is on a seat, so the tap leaves it; the
                // host-seat manager uses host_down_micro and everyone else uses user_down_micro.
                if (findViewById<ImageView>(R.id.imgShangmai).isSelected) {
                    //点击抱下麦
                    if (ClickUtil.canClick()) {
                        // Reads mcList[0] directly, so the host seat entry must exist when a
                        // selected button is tapped.
                        if (isManager() && (mcList[0].mc_user_info.uid == getUserID())) {
                            viewModel.host_down_micro(getRid())
                        } else {
                            viewModel.user_down_micro();
                        }
                    }
                    // Returning here stops the tap from also asking for a seat below.
                    return
                }
                //点击抱上麦
                for (i in viewModel.mcListBean_old.value?.mc_list?.indices!!) {
                    //判断下是否有空麦
                    if (viewModel.mcListBean_old.value?.mc_list!![i].mc_status == 2) {
                        // Asks for the first seat in mcListBean_old with status 2, using its
                        // position in that list; the return ends the search after the first free
                        // seat even if canClick refused the request.
                        if (ClickUtil.canClick()) {
                            viewModel.user_up_micro(i.toString())
                        }
                        return
                    }
                }

            }
            R.id.baoxiang4 -> {
                viewModel.get_box_lists("1")
            }
            R.id.baoxiang5 -> {
                BaoXiangPopWindow5(this).show()
            }
            R.id.baoxiang3 -> {
                BaoXiangPopWindow2(this, viewModel).show()
            }
            R.id.baoxiang2 -> {
                // Each tap builds a new popup and keeps it in the field, replacing the one held
                // before.
                dialog2 = BaoxiangPopWindow4(this)
                dialog2?.show()
            }
            R.id.baoxiang -> {
                dialog1 = BaoXiangPopWindow(this, viewModel)
                dialog1?.show()
            }
            R.id.imgBimai -> {
                if (isBiMai) {
                    showToast("你已被管理员闭麦！")
                    return
                }
                // Flips the button state first; the audio call below follows the new state, so
                // selected means the microphone is off.
                findViewById<CircularImage>(R.id.imgBimai).isSelected =
                    !findViewById<CircularImage>(
                        R.id.imgBimai
                    ).isSelected
                // Sets the broadcaster role before the microphone change; if the engine is null
                // the exception is swallowed and only the button state changes.
                try {
                    // 1: broadcaster role
                    mRtcEngine!!.setClientRole(1);
                    if (findViewById<CircularImage>(R.id.imgBimai).isSelected) {
                        if (mRtcEngine != null) mRtcEngine!!.enableLocalAudio(false)
                    } else {
                        if (mRtcEngine != null) mRtcEngine!!.enableLocalAudio(true)
                    }
                } catch (e: Exception) {

                }

            }
            R.id.imgAdd -> {
                showManagerAdd()
            }
        }
    }

    /**
     * Builds the settings popup from the user type as an Int, the super-admin flag (2 when absent)
     * and the sound state, then runs the chosen item by its label.
     */
    fun showManagerAdd() {
        var role = getUserType().toString().toInt()
        var isSop = viewModel.roomInfo.value?.is_super_admin ?: 2
        // The third argument is 1 while imgTing is unselected, meaning remote audio is on.
        var roomsetWindow1 = RoomSetWindow1(
            this,
            role,
            if (!findViewById<CircularImage>(R.id.imgTing).isSelected) 1 else 0,
            isSop,
            0
        );
        // A failure to show the popup is swallowed, and the listeners below are still attached.
        try {
            roomsetWindow1.showAtLocation(findViewById<TextView>(R.id.imgMessage), Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {

        }
        // Puts the window back to full opacity when the popup closes.
        roomsetWindow1.setOnDismissListener {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }
        roomsetWindow1.myGrid.setOnItemClickListener { parent, view, position, id ->
            roomsetWindow1.dismiss()
            // Items are matched by their label text, so a label changed in RoomSetWindow1 must
            // also change here or the tap does nothing.
            when (roomsetWindow1.list[position].name) {
                "消息" -> {
                    findViewById<FrameLayout>(R.id.fl_mmmmmmmmmmm).visibility = View.VISIBLE
                    showMessage(true)
                }
                "关闭特效" -> {
                    // Writes the preference that showTeXiao reads and hides the SVGA view at once.
                    SharedPreferencesUtils.setParam(this, "showSVGA", false)
                    mDataBinding.svgaImage.visibility = View.GONE
                }
                "开启特效" -> {
                    SharedPreferencesUtils.setParam(this, "showSVGA", true)
                    mDataBinding.svgaImage.visibility = View.VISIBLE
                }
                "打开声音" -> {
                    // imgTing stays selected while remote audio is muted, and showManagerAdd uses
                    // that state the next time the popup opens.
                    muteAllRemoteAudio(false);
                    findViewById<CircularImage>(R.id.imgTing).isSelected = false;
                }
                "关闭声音" -> {
                    muteAllRemoteAudio(true);
                    findViewById<CircularImage>(R.id.imgTing).isSelected = true;
                }

                "黑名单" -> {
                    ARouter.getInstance().build("/my/black").navigation()
                }
                "发红包" -> {
                    val sedRedPackDialog = SendRedPacketDialog(this)
                    // The confirm button passes both the dialog and the clicked view to
                    // onRedPacketSendClick.
                    sedRedPackDialog.binding.btnConfirm.setOnClickListener {
                        onRedPacketSendClick(this, sedRedPackDialog, it)
                    }
                    sedRedPackDialog.show()
                }
                "管理员" -> {
                    val intent = Intent(this, SetAdminActivity::class.java)
                    intent.putExtra("rid", getRid())
                    startActivity(intent)
                }
                "超管管理" -> {
                    val intent = Intent(this, SetSuperAdminActivity::class.java)
                    intent.putExtra("rid", getRid())
                    startActivity(intent)
                }
                "清魅力" -> {
                    viewModel.clear_user_charm_all(getRid())
                }
                "房间设置" -> {
                    // Passes roomInfo as the "enterRoom" extra; this cast needs the room info type
                    // to implement Serializable.
                    ARouter.getInstance().build("/live/RoomSet").withSerializable("enterRoom", viewModel.roomInfo.value as Serializable?).navigation()
                }
                "清空消息" -> {
                    // Clears only this device's list, then sends a chat-room message with type
                    // "60006" and the sender's uid so that other clients can react.
                    roomMessageAdapter.data.clear()
                    roomMessageAdapter.notifyDataSetChanged()
                    var roomBeanSend2 = RoomMessageBean()
                    roomBeanSend2.messageType = "60006"
                    roomBeanSend2.user_id = UserManager.getUser().uid.toString()
                    var roomMessageString = Gson().toJson(roomBeanSend2)
                    RoomManager2.getInstance().sendChatRoomMessage(getRid(), roomMessageString)
                }
                "发起PK" -> {
                    // Like the admin screens above, the PK screen gets the room id as the "rid"
                    // extra.
                    val intent = Intent(this, InitiatePKActivity::class.java)
                    intent.putExtra("rid", getRid())
                    startActivity(intent)
                }
            }
        }
    }
}
