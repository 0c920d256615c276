/*
 * Runs a voice room screen. It observes RoomViewModel LiveData to redraw seats, open gift, red
 * packet and room detail popups, and send chat text. Seat list updates decide whether the current
 * user (UserID) holds a seat, and switch the Agora client role and local audio to match.
 * initializeAndJoinChannel creates mRtcEngine; until it runs, every engine call here goes through
 * `?.` and does nothing. Typed chat is sent as JSON through RoomManager2 and also shown locally in
 * roomMessageAdapter.
 */
package com.jallabex.module_live.ui.room

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.CircularImage
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.PushBean
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.model.RoomMultipleItem
import com.jallabex.module_live.model.UserWorldStatus
import com.jallabex.module_live.sealmicandroid.RoomManager2
import com.jallabex.module_live.ui.gift.GiftWindow
import com.jallabex.module_live.ui.hongbao.ReceiveRedPacketDialog
import com.jallabex.module_live.view.KeybordWindow
import com.orient.tea.barragephoto.adapter.BarrageAdapter
import com.orient.tea.barragephoto.ui.BarrageView
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig

class AdminRoomActivity : BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {

    /**
     * Null until initDanmu builds a DanmuBarrageAdapter and attaches it to barrage_view.
     */
    private var mBarrageViewAdapter: BarrageAdapter<PushBean>? = null

    /**
     * Stays null until initializeAndJoinChannel succeeds, so the seat observer's role and audio
     * changes are skipped before then.
     */
    var mRtcEngine: RtcEngine? = null

    /**
     * Created with the activity; sendUserData appends locally sent messages to its data list.
     */
    var roomMessageAdapter = RoomMessageAdapter(this)

    /**
     * Prefilled into the keyboard input when it is not empty; reset to empty after a successful
     * send.
     */
    private var aitText = ""

    override fun startObserve() {

        // Each emission replaces giftWindow with a new one, and the emitted value is passed
        // straight to it. With no sendGiftUser chosen, the window gets the whole mcListBean list
        // as recipients; otherwise it gets only the chosen seat item.
        viewModel.showGiftWindow.observe(this, Observer {
            //展示礼物窗口
            if (viewModel.sendGiftUser.value == null){
                //群发
                //创建新窗口
                giftWindow = GiftWindow(
                    this,
                    viewModel.mcListBean.value as MutableList<RoomMultipleItem>,
                    it,
                    findViewById(R.id.imgPaihang2)
                )
                // Any exception from showing the popup is caught and dropped, so the observer
                // still returns normally.
                try {
                    giftWindow.showAtLocation(findViewById(R.id.imgMessage), Gravity.BOTTOM, 0, 0)
                }catch (e:Exception){
                }
            }else{
                //选中某个人
                //创建新窗口

                giftWindow = GiftWindow(
                    this,
                    viewModel.sendGiftUser.value as RoomMultipleItem,
                    it,
                    findViewById(R.id.imgPaihang2)
                )
                try {
                    giftWindow.showAtLocation(findViewById(R.id.imgMessage), Gravity.BOTTOM, 0, 0)
                }catch (e:Exception){
                }

            }
        })

        viewModel.emojiBean.observe(this, Observer {
            loadEmoji(it)
        })

        // The seat button is marked selected before the shared up-seat path runs.
        viewModel.upMai.observe(this, Observer {
            Log.d("♥♥♥♥♥♥♥♥♥","上麦接口成功")
            findViewById<ImageView>(R.id.imgShangmai).isSelected = true
            upMcCommon()
        })

        // Reverses upMai: the seat button is unselected, the shared down-seat path runs, and
        // bottomImgShow(false) follows.
        viewModel.downMai.observe(this, Observer {
            findViewById<ImageView>(R.id.imgShangmai).isSelected = false
            downMcCommon()
            bottomImgShow(false)
        })

        // Two passes over the list. The first finds whether UserID sits in any status 3 seat. The
        // second redraws view i from entry i, so getMcViews() must hold at least as many views as
        // there are entries. Example: statuses [2, 3 (uid = UserID), 1] leave isGuaKongSoket
        // false, so downMcCommon is not called.
        viewModel.mcList.observe(this, Observer {
            setMcList(it)
            // true while the current user holds no seat
            var isGuaKongSoket = true
            for (index in it.indices) {
                // Only status 3 entries carry a seated user. The uid comparison uses
                // TextUtils.equals, which also accepts nulls.
                if (it[index].mc_status == 3){
                    if (TextUtils.equals(UserID, it[index].mc_user_info.uid))
                        isGuaKongSoket = false
                }
            }
            // This fires on every list update in which the user is unseated, even if they were
            // already down.
            if (isGuaKongSoket){
                bottomImgShow(false)
                downMcCommon()
            }
            for (index in it.indices) {
                // Statuses 1 and 2 draw an empty seat labelled index + "号麦", with charm hidden and
                // set to "0"; they differ only in the loadImg argument. Any other status leaves
                // that view as it was.
                when(it[index].mc_status){
                    1 -> {
                        //禁止
                        getMcViews()[index]
                            .setNameNum(index)
                            .setMWName(index.toString() +"号麦")
                            .showMeiLi(false)
                            .loadPK(index, viewModel.isPk.value!!)
                            .showJinMai(false)
                            .setMeiLi("0",this,"")
                            .loadImg(2)
                            .clearAni()
                    }
                    2 ->  {
                        //开
                        getMcViews()[index]
                            .setNameNum(index)
                            .setMWName(index.toString() +"号麦")
                            .showMeiLi(false)
                            .loadPK(index, viewModel.isPk.value!!)
                            .showJinMai(false)
                            .setMeiLi("0",this,"")
                            .loadImg(1)
                            .clearAni()
                    }
                    // The frame image uses avatar_play_image and falls back to avatar_base_image
                    // when it is empty. The jin mai indicator shows whenever is_forbid_micro is
                    // not 1.
                    3 ->  {
                        //用户
                        getMcViews()[index]
                            .setNameNum(index)
                            .setMWName(it[index].mc_user_info.nick_name)
                            .showMeiLi(true)
                            .showJinMai(it[index].mc_user_info.is_forbid_micro != 1) //禁麦显示
                            .setMeiLi(it[index].mc_user_info.charm_value.toString() ,this,it[index].mc_user_info.uid)
                            .loadImgStr(it[index].mc_user_info.head_pic)
                            .loadtxkImg(if (it[index].mc_user_info.avatar_play_image.isEmpty()) it[index].mc_user_info.avatar_base_image else it[index].mc_user_info.avatar_play_image)
                            .loadPK(index, viewModel.isPk.value!!)
                        // Role and audio handling apply only to the seat held by the current user.
                        if (TextUtils.equals(UserID, it[index].mc_user_info.uid)) {

                            // When imgBiaoqing is already VISIBLE, bottomImgShow(true) and the
                            // role switch are skipped. A repeated list update for the same seating
                            // therefore does not switch the role again.
                            if (findViewById<CircularImage>(R.id.imgBiaoqing).visibility != View.VISIBLE) {
                                bottomImgShow(true)
                                mRtcEngine?.let {
                                    Log.d("♥♥♥♥♥♥♥♥♥","可以说话")
                                    // The user becomes a broadcaster, but local audio is disabled
                                    // right after, so this block alone starts no capture.
                                    it.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                                    mRtcEngine?.enableLocalAudio(false)
                                }
                            }
                            // When is_forbid_micro is not 1, imgBimai is selected, setBiMai(true)
                            // runs, and local audio is disabled once more.
                            if (it[index].mc_user_info.is_forbid_micro != 1) {
                                findViewById<CircularImage>(R.id.imgBimai).isSelected = true
                                setBiMai(true)
                                mRtcEngine?.enableLocalAudio(false)
                            }

                        }
                    }
                }
            }

        })

        // Any change of gift recipient closes zengSongPopWindow if it is open.
        viewModel.sendGiftUser.observe(this, Observer {
            if (zengSongPopWindow != null && zengSongPopWindow?.isShowing == true){
                zengSongPopWindow?.disss()
            }
        })

        // This observer and the next two fill the giftWindow built by the latest showGiftWindow
        // emission.
        viewModel.flowerList.observe(this, Observer {
            giftWindow.getGiftListPopData3(it)
        })

        viewModel.bagList.observe(this, Observer {
            giftWindow.getGiftListPopData2(it)
        })
        viewModel.giftList.observe(this, Observer {
            giftWindow.getGiftListPopData1(it)
        })
        // After a single lucky send, is_open_box(rid) is requested again before the result is
        // shown.
        viewModel.luckySend.observe(this, Observer {
            //刷新余额
            viewModel.is_open_box(rid)
            //礼物的效果展示
            giftWindow.getSendGiftResult()
        })
        viewModel.luckySendAll.observe(this, Observer {
            //礼物的效果展示
            giftWindow.getSendGiftAllResult()
        })
        // Every emission opens a new red packet dialog.
        viewModel.getGiftHb.observe(this, Observer {
            ReceiveRedPacketDialog(this,it).show()
        })

        // Each emission builds a new details dialog. The collect button flips its selected state
        // and label as soon as the request is issued, without waiting for its result.
        viewModel.roomInfoBean.observe(this, Observer {
            val roomDetailsDialog = RoomDetailsDialog(this, it)
            roomDetailsDialog.binding.imgCollection.setOnClickListener {
                if (roomDetailsDialog.binding.imgCollection.isSelected ){
                    viewModel.remove_mykeep(rid)
                    roomDetailsDialog.binding.imgCollection.isSelected = false
                    roomDetailsDialog.binding.imgCollection.text ="收藏"
                }else{
                    viewModel.room_mykeep(rid)
                    roomDetailsDialog.binding.imgCollection.isSelected = true
                    roomDetailsDialog.binding.imgCollection.text ="已收藏"
                }
            }
            roomDetailsDialog.show()
        })

    }

    /**
     * The engine is created first; only then does the user join rid as an audience member in live
     * broadcasting mode. UserID must parse as an Int, or toInt throws. Volume reports arrive every
     * 1000 ms with smoothing 3 and no local voice detection, and remote audio starts unmuted.
     */
    fun initializeAndJoinChannel() {
        try {
            val config = RtcEngineConfig()
            config.mContext = baseContext
            config.mAppId = RTCAppId
            config.mEventHandler = mRtcEventHandler
            mRtcEngine = RtcEngine.create(config)
        } catch (e: Exception) {
            // Any creation failure ends the call with this RuntimeException, so no join is
            // attempted.
            throw RuntimeException("Check the error.")
        }

        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        mRtcEngine?.joinChannel(RTCToken, rid, UserID.toInt(), options)
        mRtcEngine?.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY)
        mRtcEngine?.enableAudioVolumeIndication(1000, 3, false)
        muteAllRemoteAudio(false)
    }


    /**
     * Reads the handler that initializeAndJoinChannel puts into the engine config.
     */
    fun getMRtcEventHandler(): IRtcEngineEventHandler? {
        return mRtcEventHandler
    }

    /**
     * Only a handler set before initializeAndJoinChannel reaches the engine, since the config
     * reads the field only at creation.
     */
    fun setMRtcEventHandler(mRtcEventHandler: IRtcEngineEventHandler) {
        this.mRtcEventHandler = mRtcEventHandler
    }

    /**发送信息*/
    private fun sendUserData(worldStatus: UserWorldStatus) {
        // A lock_status of 2 shows a toast and returns before any input window opens.
        if (worldStatus.lock_status == 2){
            "你已被禁言".showToast()
            return
        }

        // Each call builds a fresh keyboard window.
        val keybordWindow = KeybordWindow(this)
        try {
            keybordWindow.showAtLocation(findViewById(R.id.imgMessage),Gravity.BOTTOM, 0, 0)
        }catch (e:Exception){

        }
        if (!TextUtils.isEmpty(aitText)){
            keybordWindow.editMessage.setText(aitText)
        }
        // Restores the activity window alpha to 1.0 whenever the keyboard window closes.
        keybordWindow.setOnDismissListener {
            val params = window.attributes
            params.alpha = 1.0f
            window.attributes = params
        }
        keybordWindow.btn_ok.setOnClickListener {
            // Only an empty string is rejected, so whitespace-only text is still sent.
            if (!TextUtils.isEmpty(keybordWindow.editMessage.text.toString())) {
                val message = RoomMessageBean().apply {
                    // Chat text is tagged "60004". The badge fields below are copied only if
                    // roomUserVip has loaded.
                    this.messageType = "60004"
                    this.nickName =  UserManager.getUser().nick_name
                    this.user_id =  UserManager.getUser().uid.toString()
                    if (viewModel.roomUserVip.value != null) {
                        this.contribution_level_image = viewModel.roomUserVip.value!!.contribution_level_image
                        this.qp_play_image = viewModel.roomUserVip.value!!.qp_play_image
                        this.charm_level_image = viewModel.roomUserVip.value!!.charm_level_image
                        this.novility_name = viewModel.roomUserVip.value!!.novility_name
                        this.nobilitys_img = viewModel.roomUserVip.value!!.nobilitys_img

                    }


                    this.message = keybordWindow.editMessage.text.toString()
                }
                // The message is added to the local list right after the send call, whatever that
                // call does with it.
                RoomManager2.getInstance().sendChatRoomMessage(rid,
                    Gson().toJson(message))
                roomMessageAdapter.data.add(message)
                roomMessageAdapter.notifyDataSetChanged()
                // The target position equals the list size, one past the last index.
                findViewById<RecyclerView>(R.id.rv_msg).smoothScrollToPosition(roomMessageAdapter.data.size)
                aitText = ""
                keybordWindow.dismiss()

            }else{
                "请输入内容！".showToast()
            }
        }

    }


    //初始化弹幕
    private fun initDanmu(){
        // The options are set on barrage_view before its adapter is attached.
        val options: BarrageView.Options = BarrageView.Options()
            .setGravity(1)
            .setInterval(100)
            .setSpeed(500, 29)
            .setModel(1)
            .setRepeat(1)
            .setClick(true)
        findViewById<BarrageView>(R.id.barrage_view).setOptions(options)
        mBarrageViewAdapter = DanmuBarrageAdapter(this)
        findViewById<BarrageView>(R.id.barrage_view).setAdapter(mBarrageViewAdapter)
    }

}
