/*
 * Runs the admin screen of a voice chat room: it binds the room layout to RoomViewModel, fills the
 * screen from the EnterRoomInfo passed in the launch intent, and wires up its buttons. initView
 * gathers the ten seat views, then initData loads room data and starts messaging, danmaku and
 * animation setup, and initEvent attaches click handlers that read viewModel.roomInfo. Most
 * handlers dereference that value with !!, so they assume it was loaded. The Agora event handler,
 * the main-thread countdown handler and the click handlers share mcList, mcViews and the PK
 * countdown state.
 */
package com.jallabex.module_live.ui.room

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.lib_base.util.StatusBarUtil
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.lib_base.view.CircularImage
import com.jallabex.module_live.BR
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.PushBean
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.ui.baoxiang.BaoXiangPopWindow
import com.jallabex.module_live.ui.baoxiang4.BaoxiangPopWindow4
import com.jallabex.module_live.ui.caicaile.CCLPopWindow
import com.jallabex.module_live.ui.gift.GiftWindow
import com.jallabex.module_live.ui.zengsong.ZengSongPopWindow
import com.jallabex.module_live.view.CustomMaiWeiView
import com.orient.tea.barragephoto.adapter.BarrageAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import org.greenrobot.eventbus.EventBus

open class AdminRoomActivity : BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {
    override fun getLayoutId(): Int = R.layout.activity_admin_home_1
    override fun initView() {
        // The seat views are added in order mw0 to mw9, so position j in mcViews is the view for
        // position j in mcList; the volume callback relies on this pairing.
        mcViews.add(findViewById(R.id.mw0))
        mcViews.add(findViewById(R.id.mw1))
        mcViews.add(findViewById(R.id.mw2))
        mcViews.add(findViewById(R.id.mw3))
        mcViews.add(findViewById(R.id.mw4))
        mcViews.add(findViewById(R.id.mw5))
        mcViews.add(findViewById(R.id.mw6))
        mcViews.add(findViewById(R.id.mw7))
        mcViews.add(findViewById(R.id.mw8))
        mcViews.add(findViewById(R.id.mw9))

    }
    /**
     * Becomes true once the countdown handler has handled its first tick.
     */
    private var isStartHandler = false
    lateinit var giftWindow: GiftWindow
    lateinit var zengSongPopWindow: ZengSongPopWindow
    lateinit var cclPopWindow: CCLPopWindow
    private var feiLeft = 0
    private var feiTop = 0
    private var dialog1 : BaoXiangPopWindow?=null
    private var dialog2 : BaoxiangPopWindow4?=null
    var isBiMai = false
    private var mBarrageViewAdapter: BarrageAdapter<PushBean>? = null
    private var mRtcEngine: RtcEngine? = null
    private var mRtmChannelAll: RtmChannel? = null
    private var mRtmChannelRoom: RtmChannel? = null
    private var mRtmClient: RtmClient? = null
    private var unreadCountReceiver: BroadcastReceiver? = null
    /**
     * Seat occupants for this room. Index j pairs with mcViews[j], so the list must not hold more
     * entries than the ten seat views.
     */
    var mcList = ArrayList<McInfo>()
    /**
     * Backs the rv_msg chat list. During room setup the welcome and intro notices are appended
     * straight to its data.
     */
    @JvmField
    var roomMessageAdapter = RoomMessageAdapter(this)
    var mcViews = ArrayList<CustomMaiWeiView>()
    /**
     * Starts empty and is handed to each GiftWindow opened from the gift button.
     */
    private var aitText = ""
    private var mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
        }

        override fun onError(err: Int) {
            super.onError(err)
        }

        // Plays the speaking ring on every mic seat whose user is currently talking (uid 0 is the local user)
        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            if (speakers != null) {
                for (i in speakers.indices) {
                    // Only speakers with a volume above zero count as talking, and each one is
                    // checked against every seat.
                    if (speakers[i].volume > 0) {
                        for (j in mcList.indices) {
                            // The engine reports the local user as uid 0, so the local speaker is
                            // matched by comparing the seat's uid with getUserID instead.
                            if (speakers[i].uid == 0 && getUserID() == mcList[j].mc_user_info.uid) {
                                mcViews[j].playQuanSvga(mcList[j].mc_user_info.micro_play_image)
                                Log.d(
                                    "\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u26651",
                                    "$j--${speakers[i].volume}==${speakers[i].uid}"
                                )
                            }
                            // Remote speakers carry their numeric uid, which is compared as text
                            // with the seat's string uid; for example, uid 1234 matches "1234".
                            if (speakers[i].uid.toString() == mcList[j].mc_user_info.uid) {
                                mcViews[j].playQuanSvga(mcList[j].mc_user_info.micro_play_image)
                                Log.d(
                                    "\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u2665\u26651",
                                    "$j--${speakers[i].volume}==${speakers[i].uid}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    @JvmField
    val svgList: MutableList<String> = ArrayList()
    /**
     * Seconds left on the PK countdown. Each tick lowers it by one until it reaches 0.
     */
    private var handlerNum = 60

    // Counts the PK timer down by one second per message
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only messages with what == 1 drive the countdown; all others are ignored.
            if (msg.what == 1) {
                if (handlerNum > 0) {
                    handlerNum -= 1
                    LogUtils.w("当时计数：$handlerNum")
                    // Converts seconds to milliseconds for formatting. Starting from 60, the first
                    // tick leaves 59 and formats 59000 ms, and both PK time labels get the same
                    // text.
                    val s = TimeUtil.formatDateTime2((handlerNum * 1000).toLong())
                    findViewById<TextView>(R.id.tv_pk_time).text = "剩余 $s"
                    findViewById<TextView>(R.id.tv_pk_end_time).text = "剩余 $s"
                    // Schedules the next tick. The chain keeps running until handlerNum is 0, and
                    // then the else branch calls stopCountDownHander instead.
                    countDownHander()
                    isStartHandler = true
                } else {
                    stopCountDownHander()
                }
            }
        }
    }

    override fun initData() {
        // Binds the view model and this activity into the layout so its binding expressions can
        // call into both.
        mDataBinding.setVariable(BR.vm, viewModel)
        mDataBinding.setVariable(BR.main, this)
        // The request starts when subscribed. The empty subscriber ignores the result, so setup
        // carries on whether or not the permissions are granted.
        RxPermissions(this)
            .request(Manifest.permission.MODIFY_AUDIO_SETTINGS,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { }
        initRoomData()

        initRTM()

        initIMListener()
        initDanmu()
        initAnimView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake while the room is open, registers this activity for EventBus
        // events and stores it in App.roomActivity.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().register(this)
        App.start = true
        App.top = true
        App.roomActivity = this
    }
    override fun onResume() {
        super.onResume()
        // Marks the room as the front screen again, because the back button clears App.top when it
        // leaves without finishing the activity.
        App.top = true
        StatusBarUtil.StatusBarLightMode(this, false)
        // Refreshes the money shown in dialog1, but only if that popup has been created.
        dialog1?.updateMoney()
    }

    private fun initRoomData() {
        // Without the enterRoom extra there is no room to show, so the activity finishes and none
        // of the loading below runs.
        if (intent.getSerializableExtra("enterRoom") == null) {
            finish()
            return
        }
        viewModel.roomInfo.value = intent.getSerializableExtra("enterRoom") as EnterRoomInfo
        viewModel.getRoomUsers2(getRid())
        viewModel.loadRankData(getRid())

        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_msg).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_msg).adapter = roomMessageAdapter
        showMessage(false)
        if (viewModel.roomInfo.value != null) {
            // Room type 1 hides the second row of seats; any other type shows it.
            if(viewModel.roomInfo.value!!.type_tid == 1){
                mDataBinding.llWheatBit2.visibility = View.GONE
            }else{
                mDataBinding.llWheatBit2.visibility = VISIBLE
            }
            // The room's PK flag is wrapped in SocketPkData and passed along with the seat list
            // request.
            var socketPkData = SocketPkData()
            socketPkData.set_pk(viewModel.roomInfo.value!!.is_pk)
            viewModel.loadMcListInfo(getRid(),socketPkData)
            // When is_pk is 1, the PK bar shows and the PK details are fetched, and the end-PK
            // button appears only for a manager or the room owner. Any other value hides all three
            // PK views.
            if (viewModel.roomInfo.value!!.is_pk == 1) {
                findViewById<View>(R.id.pk_view).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_pk_center).visibility = VISIBLE
                viewModel.get_room_pk_info(getRid())
                if (isManager() || isFangzhu()) {
                    findViewById<ImageView>(R.id.iv_pk_finish).visibility = VISIBLE
                }
            } else {
                findViewById<View>(R.id.pk_view).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_pk_center).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_pk_finish).visibility = View.GONE
            }
            // When packet_status is 1, the red packet icon is shown; clicking it calls
            // closePacketUser.
            if (viewModel.roomInfo.value!!.packet_status == 1) {
                findViewById<ImageView>(R.id.imgHongBao).visibility = VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgHongBao).visibility = View.GONE
            }
            // The welcome notice goes in first. reFrashRoomData, called below, appends the room
            // intro after it with the same type "60000".
            roomMessageAdapter.data.add(
                RoomMessageBean(
                    content = viewModel.roomInfo.value!!.room_welcome,
                    type = "60000"
                )
            )
        }

        viewModel.is_open_box(getRid())
        reFrashRoomData()
        startKeepLiveService()
        viewModel.get_room_user_vip(getRid())
        viewModel.calculator()
        initUnreadCountReceiver()
    }


    private fun reFrashRoomData() {

        // The room owner does not get the go-on-seat button.
        if(isFangzhu()){
            findViewById<ImageView>(R.id.imgShangmai).visibility = View.GONE
        }
        if (viewModel.roomInfo.value != null) {
            // An is_collect value of "2" means the room is collected: the button is then selected
            // and shows the collected label, and otherwise it shows the plain label.
            findViewById<TextView>(R.id.imgCollection).isSelected =
                viewModel.roomInfo.value!!.is_collect == "2"
            findViewById<TextView>(R.id.imgCollection).text =
                if (viewModel.roomInfo.value!!.is_collect == "2") "已收藏" else "收藏"
            val view = findViewById<ImageView>(R.id.imgBg)
            loadImage(view, viewModel.roomInfo.value!!.room_background_image, R.color.black)
            roomMessageAdapter.data.add(
                RoomMessageBean(
                    content = viewModel.roomInfo.value!!.room_intro,
                    type = "60000"
                )
            )

        }
    }

    fun muteAllRemoteAudio(mute: Boolean) {
        // Does nothing if the RTC engine has not been created yet.
        mRtcEngine?.muteAllRemoteAudioStreams(mute)
    }

    override fun initEvent() {
        findViewById<CircularImage>(R.id.imgTing).setOnClickListener {
            // A selected listen button means remote audio is playing. Tapping it mutes all remote
            // streams and deselects it, and tapping again unmutes and reselects it.
            if (findViewById<CircularImage>(R.id.imgTing).isSelected) {
                muteAllRemoteAudio(true)
                findViewById<CircularImage>(R.id.imgTing).isSelected = false
            } else {
                muteAllRemoteAudio(false)
                findViewById<CircularImage>(R.id.imgTing).isSelected = true
            }

        }
        findViewById<ImageView>(R.id.iv_base_back2).setOnClickListener {
            // Posts event code "105" with the current room info and opens the home route without
            // finishing this activity. It then clears App.top, since the room is no longer in
            // front.
            EventBus.getDefault()
                .post(FirstEvent("指定发送", "105", viewModel.roomInfo.value))
            ARouter.getInstance().build("/home/mainA").navigation()
            App.top = false
        }
        findViewById<TextView>(R.id.imgMessage).setOnClickListener {
            viewModel.notSpeakStatus(getRid())

        }
        findViewById<ImageView>(R.id.textRight).setOnClickListener {
            showTopRight()
        }
        findViewById<TextView>(R.id.imgGongGao).setOnClickListener {
            // Only managers may edit the notice; everyone else gets a toast.
            if (isManager())
                showEditGongGao()
            else {
                ToastTools.showToast(this, "您不是管理员")
            }
        }

        findViewById<CircularImage>(R.id.imgBiaoqing).setOnClickListener {
            // The emoji button's selected state tracks whether the emoji panel is open. Tapping
            // the area above the panel closes it the same way.
            if (mDataBinding.imgBiaoqing.isSelected) {
                closeEmojiWindow()
                mDataBinding.imgBiaoqing.isSelected = false
            } else {
                //弹出表情框
                showEmojiWindow()
                mDataBinding.imgBiaoqing.isSelected = true
            }
        }
        findViewById<View>(R.id.viewEnmojiTop).setOnClickListener {
            if (mDataBinding.imgBiaoqing.isSelected) {
                closeEmojiWindow()
                mDataBinding.imgBiaoqing.isSelected = false
            }
        }
        findViewById<ImageView>(R.id.imgGift).setOnClickListener {
            // PK start time, start flag and end time are copied into Config before the gift window
            // opens. With no PK bean, whatever Config held before stays in place.
            if (viewModel.socketPkBean.value != null) {
                Config.startTime = viewModel.socketPkBean.value!!.start_time
                            Config.isStartTime = viewModel.socketPkBean.value!!.is_start.toInt()
                Config.endTime = viewModel.socketPkBean.value!!.end_time
            }
            // roomInfo is dereferenced with !!, so this throws if the room info was never set.
            GiftWindow(this, TYPE_GIFT, viewModel.roomInfo.value!!.rid, this.aitText)
                .showAtLocation(
                    window.decorView, Gravity.BOTTOM, 0, 0
                )
        }
        findViewById<TextView>(R.id.imgCollection).setOnClickListener {
            // Requests the opposite of the shown state: a selected (collected) button sends "1"
            // and an unselected one sends "2", which matches the "2" check in reFrashRoomData.
            var is_collect = "1"
            if (findViewById<TextView>(R.id.imgCollection).isSelected) {
                is_collect = "1"
            } else {
                is_collect = "2"
            }
            viewModel.markRoom(getRid(), is_collect)
        }
        // The two rank icons and the rank row all open the same ranking popup, passing
        // llBgPanhang.
        findViewById<ImageView>(R.id.imgPaihang2).setOnClickListener {
            PaiHangPopWindow(this, viewModel.roomInfo.value!!, findViewById(R.id.llBgPanhang))
                .showAtLocation(
                    window.decorView,
                    Gravity.BOTTOM, 0, 0
                )
        }
        findViewById<ImageView>(R.id.imgPaihang1).setOnClickListener {
            PaiHangPopWindow(this, viewModel.roomInfo.value!!, findViewById(R.id.llBgPanhang))
                .showAtLocation(
                    window.decorView,
                    Gravity.BOTTOM, 0, 0
                )
        }
        findViewById<LinearLayout>(R.id.llRanks).setOnClickListener {
            PaiHangPopWindow(this, viewModel.roomInfo.value!!, findViewById(R.id.llBgPanhang))
                .showAtLocation(
                    window.decorView,
                    Gravity.BOTTOM, 0, 0
                )
        }
        findViewById<ImageView>(R.id.imgClearMeiLi).setOnClickListener {
            // Opens SetGiftPopWindow with this activity as both context and listener argument, the
            // room id, the room owner and a title string.
            val homeDialog = SetGiftPopWindow(
                this, this, viewModel.roomInfo.value!!.rid,
                viewModel.roomInfo.value!!.user, "清空魅力值"
            )
            homeDialog.showPopupWindow()
        }
        findViewById<View>(R.id.v_close).setOnClickListener {
            showMessage(false)
        }
        findViewById<ImageView>(R.id.imgLiWuLog).setOnClickListener {
        }
        findViewById<ImageView>(R.id.imgHongBao).setOnClickListener{
            closePacketUser()
        }

        findViewById<TextView>(R.id.roomName).setOnClickListener{
            if (viewModel.roomInfo.value != null) {

                // Opens the room owner's profile with the room id and info. ren_vip is added only
                // when the viewer is the owner, and manager is 1 for the owner or a manager, 2
                // otherwise.
                val info_intent = Intent(this, PersonInfoActivity::class.java)
                info_intent.putExtra(
                    "uid",
                    viewModel.roomInfo.value!!.user.uid.toString()
                )
                info_intent.putExtra("enterRoomInfo", viewModel.roomInfo.value!!)
                if (viewModel.roomInfo.value!!.user.uid.toString() == UserInfoSp.getInstance().getUid()) {
                    info_intent.putExtra("ren_vip", viewModel.roomInfo.value!!.back_pic)
                }

                info_intent.putExtra("id", getRid())
                if (isFangzhu() || isManager()) {
                    info_intent.putExtra("manager", 1)
                } else {
                    info_intent.putExtra("manager", 2)
                }

                startActivity(info_intent)
                Bungee.zoom(this@AdminRoomActivity)

            }
        }

        findViewById<LinearLayout>(R.id.ll_right_pk).setOnClickListener {
            if(isManager()){
            }
        }
        findViewById<View>(R.id.pk_view).setOnClickListener {
            if (viewModel.socketPkBean.value != null) {
                if (viewModel.socketPkBean.value!!.is_start != null) {
                    // An is_start value of 2 means the PK has not started, so only a toast is
                    // shown. Any other value opens the PK ranking popup with the starter, anchor
                    // and url from the PK bean.
                    if (viewModel.socketPkBean.value!!.is_start.toInt() == 2) {
                        ToastUtils.showShort("PK未开始")
                    } else {

                        var prs = PKRankingPopWindow(
                                this,
                                getRid(),
                                viewModel.socketPkBean.value!!.start_user,
                                viewModel.socketPkBean.value!!.start_anthor,
                                viewModel.socketPkBean.value!!.url
                        )
                        prs.showAtLocation(
                                window.decorView,
                                Gravity.BOTTOM, 0, 0
                        )
                    }
                }

            }
        }
        findViewById<ImageView>(R.id.iv_pk_finish).setOnClickListener {
            if(isManager()){
            }
        }
    }

    fun showEditGongGao() {
    }
}
