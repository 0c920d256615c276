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
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baoyz.actionsheet.ActionSheet
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.jallabex.lib_base.App
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.RoomPlayService
import com.jallabex.lib_base.adapter.PagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.model.IsOpenBean
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.socket.SocketBean
import com.jallabex.lib_base.socket.SocketGiveBackRed
import com.jallabex.lib_base.socket.SocketMicBean
import com.jallabex.lib_base.socket.SocketNumBean
import com.jallabex.lib_base.socket.SocketOpenBoxBean
import com.jallabex.lib_base.socket.SocketOpenRed
import com.jallabex.lib_base.socket.SocketOpenRedCount
import com.jallabex.lib_base.socket.SocketPKBean
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.lib_base.socket.SocketSendBean
import com.jallabex.lib_base.socket.SocketSendBeanAll
import com.jallabex.lib_base.socket.SocketSendGiftBean
import com.jallabex.lib_base.util.ClickUtil
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.ScreenDimenUtil
import com.jallabex.lib_base.util.SharedPreferencesUtils
import com.jallabex.lib_base.util.StatusBarUtil
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.lib_base.util.isServiceExisted
import com.jallabex.lib_base.util.log2
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.CircularImage
import com.jallabex.lib_base.view.RoomDialog
import com.jallabex.lib_base.view.ShareDialog
import com.jallabex.module_live.BR
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomGiftCoverAdapter
import com.jallabex.module_live.adapter.RoomImgAdapter
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.dialog.SelectPeopleUpVideoDialog
import com.jallabex.module_live.model.BoxJiangChiBean
import com.jallabex.module_live.model.BoxZPListBean
import com.jallabex.module_live.model.EmojiBean
import com.jallabex.module_live.model.EmojiDetailBean
import com.jallabex.module_live.model.MonsterInfoBean
import com.jallabex.module_live.model.OpenCCLBean
import com.jallabex.module_live.model.OtherUserBean
import com.jallabex.module_live.model.PushBean
import com.jallabex.module_live.model.RankListBean
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.model.RoomMultipleItem
import com.jallabex.module_live.model.RoomUserSub
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.jallabex.module_live.model.RoomUserList
import com.jallabex.module_live.model.RoomUserVip
import com.jallabex.module_live.model.SocketMonsterPublic
import com.jallabex.module_live.model.SocketMonsterUserBean
import com.jallabex.module_live.model.UserWorldStatus
import com.jallabex.module_live.sealmicandroid.RoomManager2
import com.jallabex.module_live.ui.baoxiang.BaoXiangPopWindow
import com.jallabex.module_live.ui.baoxiang2.BaoXiangPopWindow2
import com.jallabex.module_live.ui.baoxiang3.BaoXiangPopWindow33
import com.jallabex.module_live.ui.baoxiang4.BaoxiangPopWindow4
import com.jallabex.module_live.ui.baoxiang5.BaoXiangPopWindow5
import com.jallabex.module_live.ui.baoxiang6.BaoXiangPopWindow6
import com.jallabex.module_live.ui.caicaile.CCLPopWindow
import com.jallabex.module_live.ui.gift.GiftWindow
import com.jallabex.module_live.ui.hongbao.GiveBackRedPacketDialog
import com.jallabex.module_live.ui.hongbao.MultipleRedPacketDialog
import com.jallabex.module_live.ui.hongbao.ReceiveRedPacketDialog
import com.jallabex.module_live.ui.hongbao.SendRedPacketDialog
import com.jallabex.module_live.ui.more.RoomMoreDialog
import com.jallabex.module_live.ui.pk.InitiatePKActivity
import com.jallabex.module_live.ui.room.emoji.EmojiFragment
import com.jallabex.module_live.ui.room.setadmin.SetAdminActivity
import com.jallabex.module_live.ui.room.setsuper.SetSuperAdminActivity
import com.jallabex.module_live.ui.zengsong.ZengSongPopWindow
import com.jallabex.module_live.view.CustomMaiWeiView
import io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo
import spencerstudios.com.bungeelib.Bungee
import com.jallabex.module_live.view.GongGaoKanWindow
import com.jallabex.lib_base.view.KeybordWindow
import com.jallabex.module_live.view.PKProgressBar
import com.jallabex.module_live.view.RoomSetWindow1
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.orient.tea.barragephoto.adapter.BarrageAdapter
import com.orient.tea.barragephoto.ui.BarrageView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.io.File
import java.io.Serializable
import java.net.URL
import me.relex.circleindicator.CircleIndicator
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/live/main")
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
        // mw0 is the host seat, mw1..mw9 are guest seats 0..8.
        for (i in mcViews.indices) {
            mcViews[i].setOnClickListener { if (i == 0) mainMcClick() else mcOnClick(i - 1) }
        }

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
    private var imMsgListener: V2TIMAdvancedMsgListener? = null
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
            if (speakers != null) runOnUiThread {
                for (i in speakers.indices) {
                    // Only speakers with a volume above zero count as talking, and each one is
                    // checked against every seat.
                    if (speakers[i].volume > 0) {
                        for (j in mcList.indices) {
                            // The engine reports the local user as uid 0, so the local speaker is
                            // matched by comparing the seat's uid with getUserID instead.
                            if (speakers[i].uid == 0 && userID == mcList[j].mc_user_info.uid) {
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
        App.isStart = true
        App.isTop = true
        App.roomActivity = this
    }
    override fun onResume() {
        super.onResume()
        // Marks the room as the front screen again, because the back button clears App.isTop when it
        // leaves without finishing the activity.
        App.isTop = true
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
        viewModel.getRoomUsers2(rid)
        viewModel.loadRankData(rid)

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
            socketPkData.is_pk = viewModel.roomInfo.value!!.is_pk
            viewModel.loadMcListInfo(rid,socketPkData)
            // When is_pk is 1, the PK bar shows and the PK details are fetched, and the end-PK
            // button appears only for a manager or the room owner. Any other value hides all three
            // PK views.
            if (viewModel.roomInfo.value!!.is_pk == 1) {
                findViewById<View>(R.id.pk_view).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_pk_center).visibility = VISIBLE
                viewModel.get_room_pk_info(rid)
                if (isManager || isFangzhu) {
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
                    message = viewModel.roomInfo.value!!.room_welcome,
                    messageType = "60000"
                )
            )
        }

        viewModel.is_open_box(rid)
        reFrashRoomData()
        startKeepLiveService()
        viewModel.get_room_user_vip(rid)
        viewModel.calculator()
        initUnreadCountReceiver()
    }

    private fun reFrashRoomData() {

        // The room owner does not get the go-on-seat button.
        if(isFangzhu){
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
                    message = viewModel.roomInfo.value!!.room_intro,
                    messageType = "60000"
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
            // A selected listen button means remote audio is muted. Tapping it unmutes all remote
            // streams and deselects it, and tapping again mutes and reselects it.
            if (findViewById<CircularImage>(R.id.imgTing).isSelected) {
                muteAllRemoteAudio(false)
                findViewById<CircularImage>(R.id.imgTing).isSelected = false
            } else {
                muteAllRemoteAudio(true)
                findViewById<CircularImage>(R.id.imgTing).isSelected = true
            }

        }
        findViewById<ImageView>(R.id.iv_base_back2).setOnClickListener {
            // Posts event code "105" with the current room info and opens the home route without
            // finishing this activity. It then clears App.isTop, since the room is no longer in
            // front.
            EventBus.getDefault()
                .post(FirstEvent("指定发送", Const.FANHUIZHUYE, viewModel.roomInfo.value))
            ARouter.getInstance().build("/home/mainA").navigation()
            App.isTop = false
        }
        findViewById<TextView>(R.id.imgMessage).setOnClickListener {
            viewModel.notSpeakStatus(rid)

        }
        findViewById<ImageView>(R.id.textRight).setOnClickListener {
            showTopRight()
        }
        findViewById<TextView>(R.id.imgGongGao).setOnClickListener {
            // Only managers may edit the notice; everyone else gets a toast.
            if (isManager)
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
            // The gift list arrives on giftListAdminData, whose observer opens the GiftWindow.
            openGiftListForAll(this, it)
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
            viewModel.markRoom(rid, is_collect)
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
        findViewById<TextView>(R.id.tvRoomRank).setOnClickListener { openRoomRank(this, it) }
        findViewById<TextView>(R.id.tvRoomRank2).setOnClickListener { openRoomRank2(this, it) }
        findViewById<TextView>(R.id.tvRoomInfo).setOnClickListener { reloadRoomInfo(this, it) }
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
            openGiftLog(it)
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

                info_intent.putExtra("id", rid)
                if (isFangzhu || isManager) {
                    info_intent.putExtra("manager", 1)
                } else {
                    info_intent.putExtra("manager", 2)
                }

                startActivity(info_intent)
                Bungee.zoom(this@AdminRoomActivity)

            }
        }

        findViewById<LinearLayout>(R.id.ll_right_pk).setOnClickListener {
            if(isManager){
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
                                rid,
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
            if(isManager){
            }
            closeRoomPk(this, it)
        }
    }

    fun showEditGongGao() {
        showGongGaoWindow(this, findViewById(R.id.imgGongGao))
    }

    /** Opens the emoji panel: the emoji list arrives on emojiData and fills it. */
    fun showEmojiWindow() = loadRoomEmoji(this, mDataBinding.imgBiaoqing)

    fun closeEmojiWindow() = hideEmojiPanel(this, mDataBinding.imgBiaoqing)

    /** The red packet icon: lists the room's red packets. */
    fun closePacketUser() = loadRedPacketList(this, findViewById(R.id.imgHongBao))

    // The buttons of a user's card (dialog_room_admin2), wired in showUserDialog2.
    private fun onDialogCloseClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View) {
        roomDialog.dismiss()
    }

    /** is_follow 1 means not followed yet: the button follows, otherwise it unfollows. */
    private fun onFollowClick(otherUser: OtherUserBean, activity: AdminRoomActivity, roomDialog: RoomDialog, view: View) {
        if (otherUser.is_follow == 1) viewModel.followData(otherUser.uid) else viewModel.cancelFollowData(otherUser.uid)
        roomDialog.dismiss()
    }

    private fun onMicroClick(view: TextView, activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view1: View) {
        if (view.text.toString() == "闭麦") viewModel.jinMai(rid, otherUser.uid) else viewModel.jinMaiJC(rid, otherUser.uid)
        roomDialog.dismiss()
    }

    private fun onWorldStatusClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View) {
        editJinyan(otherUser.uid, otherUser.user_world_status)
        roomDialog.dismiss()
    }

    private fun onKickClick(activity: AdminRoomActivity, bean: OtherUserBean, roomDialog: RoomDialog, view: View) {
        editTichu(bean.uid)
        roomDialog.dismiss()
    }

    private fun onChatClick(otherUser: OtherUserBean, view: View) {
        val info = ConversationInfo()
        info.id = otherUser.uid
        info.title = otherUser.nick_name
        TUIConversationUtils.startChatActivity(info)
    }

    /** Gives a gift to this user only: the gift window opens with them as the receiver. */
    private fun onGiftClick(roomDialog: RoomDialog, otherUser: OtherUserBean, activity: AdminRoomActivity, view: View) {
        roomDialog.dismiss()
        viewModel.sendGiftUser.value = RoomMultipleItem(2, RoomUserSub(uid = otherUser.uid, nick_name = otherUser.nick_name ?: "", head_pic = otherUser.head_pic))
        viewModel.get_gift_list(0)
    }

    private fun onReportClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View) {
        ARouter.getInstance().build("/lib/jubao").withString("uid", otherUser.uid).withString("type", "1").navigation()
        roomDialog.dismiss()
    }

    private fun onHomeClick(roomDialog: RoomDialog, otherUser: OtherUserBean, activity: AdminRoomActivity, view: View) {
        ARouter.getInstance().build("/my/homepage").withString("from_id", otherUser.uid).withString("tags", "room").navigation()
        roomDialog.dismiss()
    }

    /** @-mentions the user: the next chat input starts with "@name ". */
    private fun onAitClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View) {
        aitText = "@" + otherUser.nick_name + " "
        roomDialog.dismiss()
        viewModel.notSpeakStatus(rid)
    }

    private fun onMoreClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View) {
        showUserDialog3(otherUser, roomDialog)
    }

    /** Plays the user's voice introduction. */
    private fun onAudioClick(otherUser: OtherUserBean, dialog2: View, view1: View) {
        if (otherUser.record.isNotEmpty()) {
            val info = SongInfo()
            info.songId = otherUser.record
            info.songUrl = otherUser.record
            StarrySky.with().playMusicByInfo(info)
        }
    }

    // What showRTM does for each content word of a push.
    private fun getMicConfigList() = viewModel.loadMcListInfo(rid, viewModel.isPk.value ?: SocketPkData())

    private fun getUserInfo(type: Int) = viewModel.get_room_user_vip(rid)

    private fun showHitTip(type: Int) = showToast(if (type == 4) "请先上麦" else "请换装")

    private fun getAuthenticationInfo4(type: Int) = viewModel.getRoomUsers2(rid)

    private fun getAuthenticationInfo5(type: Int) = viewModel.getRoomInfo(rid, "")

    private fun showAdminFly(message: String) = playVIPTX(message)

    private fun sheetListener(onPick: (Int) -> Unit) = object : ActionSheet.ActionSheetListener {
        override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {}
        override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) = onPick(index)
    }

    /*
     * Runs the room screen for admin users: click handlers act on the room identified by rid through
     * RoomViewModel, and LiveData observers turn the view model's results back into views, dialogs and
     * navigation. Most click handlers only toggle a view's visibility, start a view model request or
     * open an ARouter route, so their effects come back through the observers in startObserve. The PK
     * panel, chat list and collection toggle keep their state in views and fields of this activity,
     * such as the selected flag on imgCollection, handlerNum and roomMessageAdapter. startObserve must
     * run before any view model result arrives, or that result is not shown.
     */

    private fun showGongGaoWindow(activity: AdminRoomActivity, view: View) {
                        // room_intro is null until roomInfo has a value, and it is passed on as
                        // null in that case.
                        val window = GongGaoKanWindow(activity, activity.viewModel.roomInfo.value?.room_intro)
                        try {
                            // The popup is centred through the window of imgGongGao with zero
                            // offsets; any exception from showing it is caught, so the click then
                            // has no visible effect.
                            window.showAtLocation(activity.findViewById<TextView>(R.id.imgGongGao), Gravity.CENTER, 0, 0)
                        } catch (e: Exception) {
    
                        }
                    }

    private fun loadRoomEmoji(activity: AdminRoomActivity, view: View) {
        activity.viewModel.get_room_emoji()
    }

    private fun hideEmojiPanel(activity: AdminRoomActivity, view: View) {
        activity.findViewById<RelativeLayout>(R.id.rlEmoji).visibility = View.GONE
    }

    private fun openGiftListForAll(activity: AdminRoomActivity, view: View) {
        activity.viewModel.sendGiftUser.value = null
        activity.viewModel.get_gift_list(0)
    }

    private fun toggleRoomKeep(activity: AdminRoomActivity, view: View) {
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

    private fun showMessagePanel(activity: AdminRoomActivity, view: View) {
                // Pairs with the handler that sets the same layout to GONE; this one also calls
                // showMessage(true).
                activity.findViewById<FrameLayout>(R.id.fl_mmmmmmmmmmm).visibility = View.VISIBLE
                activity.showMessage(true)
            }

    private fun openRoomRank(activity: AdminRoomActivity, view: View) {
        // Two separate views open the same rank route with the same rid.
        ARouter.getInstance().build("/live/Rank").withString("rid", activity.rid).navigation()
    }

    private fun openRoomRank2(activity: AdminRoomActivity, view: View) {
        ARouter.getInstance().build("/live/Rank").withString("rid", activity.rid).navigation()
    }

    private fun clearAllCharm(activity: AdminRoomActivity, view: View) {
        activity.viewModel.clear_user_charm_all(activity.rid)
    }

    private fun openGiftLog(view: View) {
        // Needs no activity because the route takes only fixed extras: type "1" and a fixed title.
        ARouter.getInstance().build("/my/gift_log").withString("type", "1").withString("title", "礼物收入记录").navigation()
    }

    private fun hideMessagePanel(activity: AdminRoomActivity, view: View) {
        activity.findViewById<FrameLayout>(R.id.fl_mmmmmmmmmmm).visibility = View.GONE
    }

    private fun loadRedPacketList(activity: AdminRoomActivity, view: View) {
        activity.viewModel.packet_list(activity.rid)

    }

    private fun reloadRoomInfo(activity: AdminRoomActivity, view: View) {
        // If roomInfo has no value both comparisons are false, so room_info is not requested; only
        // enter_user_type "1" or "2" triggers the reload.
        if (activity.viewModel.roomInfo.value?.enter_user_type == "1" || activity.viewModel.roomInfo.value?.enter_user_type == "2") {
            activity.viewModel.room_info(activity.rid)
        }
    }

    private fun expandPkView(activity: AdminRoomActivity, view: View) {

        // pk_view and ll_right_pk are kept mutually exclusive: this handler shows the full PK view
        // and hides the side strip.
        activity.findViewById<View>(R.id.pk_view).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.ll_right_pk).visibility = View.GONE
    }

    private fun collapsePkView(activity: AdminRoomActivity, view: View) {
        // Reverses the handler above: the side strip is shown and the full PK view is hidden.
        activity.findViewById<LinearLayout>(R.id.ll_right_pk).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.pk_view).visibility = View.GONE
    }

    private fun closeRoomPk(activity: AdminRoomActivity, view: View) {
        activity.viewModel.close_room_pk_by_rid(activity.rid)
    }

    private fun showTopRight() {
        val showSVGA 		= SharedPreferencesUtils.getParam(baseContext, "showSVGA", true) as Boolean
        // Each call builds a new RoomMoreDialog, and every button handler dismisses it after
        // acting.
        val dialog = RoomMoreDialog(this)
        dialog.binding.tvShare.setOnClickListener { view -> showTopRightCallback(view) }
        dialog.binding.tvMini.setOnClickListener { view ->
            EventBus.getDefault().post(FirstEvent("指定发送", Const.FANHUIZHUYE, viewModel.roomInfo.value))
            ARouter.getInstance().build("/home/mainA").navigation()
            App.isTop = false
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

    /**
     * Every observer uses this activity as its LifecycleOwner, so callbacks are delivered only
     * while the activity is at least STARTED and are removed when it is destroyed; most of them
     * pass the value to one of the helpers below.
     */
    override fun startObserve() {
        viewModel.roomRedPacketList.observe(this) {
            // A new MultipleRedPacketDialog opens for every emission of roomRedPacketList.
            MultipleRedPacketDialog(this, it.toMutableList()).show()
        }

        viewModel.pkInfo.observe(this) {

            findViewById<TextView>(R.id.pk_theme).text = it.pk_theme

            findViewById<TextView>(R.id.tv_pk_left_value).text = it.group_a_value
            findViewById<TextView>(R.id.tv_pk_right_value).text = it.group_b_value
            // Both values are strings parsed as Float and then truncated to Long, so "12.7"
            // becomes 12; a non-numeric string makes toFloat throw NumberFormatException.
            findViewById<PKProgressBar>(R.id.pk_progress).setAnimProgress(it.group_a_value.toFloat().toLong(), it.group_b_value.toFloat().toLong())
            // handlerNum gets the remaining seconds before countDownHander() is called, and each
            // pkInfo emission sets it again.
            handlerNum = it.end_seconds
            mHandler.removeMessages(1)
            countDownHander()
        }

        // Send the "60011" game message to the chat room and show it in the local list
        viewModel.openNext.observe(this) {
            val roomMessage = RoomMessageBean()
            roomMessage.messageType = "60011"
            // The sender fields come from UserManager.user, and contribution_level_image is filled
            // in only when roomUserVip already has a value.
            roomMessage.nickName = UserManager.user.nick_name
            roomMessage.user_id = UserManager.user.uid.toString()
            viewModel.roomUserVip.value?.let { vip ->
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
        viewModel.openShow.observe(this) { sendTypedMessage(this, it) }
        viewModel.openCCLBean.observe(this) { openCclWindow(this, it) }
        viewModel.openCCCBean.observe(this) { notifyCclOpenSuccess(this, it) }
        viewModel.rankDataList.observe(this) { loadTopRankAvatars(this, it) }
        viewModel.setAdminData.observe(this) { onSetSuccessEvent(it) }
        viewModel.removeAdminData.observe(this) { onCancelSuccessEvent(it) }
        viewModel.setSuperAdminData.observe(this) { showSetSuccess(it) }
        viewModel.removeSuperAdminData.observe(this) { showCancelSuccess(it) }
        viewModel.isOpenBean.observe(this) { showBoxIcons(this, it) }
        viewModel.error_2.observe(this) { logException(it) }
        viewModel.roomJiangChiBean.observe(this) { showBoxPopup(this, it) }
        viewModel.boxZPListBean.observe(this) { showBox6Popup(this, it) }
        viewModel.clearMeiLiDataAll.observe(this) { viewModel.loadMcListInfo(rid, viewModel.isPk.value ?: SocketPkData()) }
        viewModel.roomUserVip.observe(this) { onVipJoin(this, it) }
        viewModel.roomInfoData.observe(this) { onRoomInfoLoaded(this, it) }
        viewModel.keepNoData.observe(this) { onCollectionCancelled(this, it) }
        viewModel.keepYesData.observe(this) { onCollectionAdded(this, it) }
        viewModel.managerDown.observe(this) { onDownMic(this, it) }
        viewModel.managerUp.observe(this) { onUpMic(this, it) }
        viewModel.upManagerMicData.observe(this) { onUpMicRequest(this, it) }
        viewModel.roomUsersData2.observe(this) { showMicList(this, it) }
        viewModel.roomUsersData.observe(this) { showSelectPeopleDialog(this, it) }
        viewModel.notSpeakStatusData.observe(this) { sendStatus(this, it) }
        viewModel.outRoomData.observe(this) { sendPrivate700001(it) }
        viewModel.jinYanData.observe(this) { sendPrivate700002(it) }
        viewModel.jinYanJCData.observe(this) { sendPrivate700003(it) }
        viewModel.jinMaiData.observe(this) { sendPrivate700004(it) }
        viewModel.jinMaiJCData.observe(this) { sendPrivate700005(it) }
        viewModel.goMicrophoneData2.observe(this) { sendPrivate700008(it) }
        viewModel.otherUserData.observe(this) { showOtherUser(this, it) }
        viewModel.emojiDetailData.observe(this) { showEmoji(this, it) }
        // Each emission replaces giftWindow with a new one, and the emitted value is passed
        // straight to it. With no sendGiftUser chosen, the window gets the whole mcListBean list
        // as recipients; otherwise it gets only the chosen seat item.
        viewModel.giftListAdminData.observe(this, Observer {
            //展示礼物窗口
            if (viewModel.sendGiftUser.value == null){
                //群发
                //创建新窗口
                giftWindow = GiftWindow(
                    this,
                    viewModel.mcListBean.value as MutableList<McInfo>,
                    it,
                    findViewById(R.id.imgPaihang2)
                )
                // Any exception from showing the popup is caught and dropped, so the observer
                // still returns normally.
                try {
                    giftWindow.showAtLocation(findViewById<View>(R.id.imgMessage), Gravity.BOTTOM, 0, 0)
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
                    giftWindow.showAtLocation(findViewById<View>(R.id.imgMessage), Gravity.BOTTOM, 0, 0)
                }catch (e:Exception){
                }

            }
        })
        viewModel.emojiData.observe(this, Observer {
            loadEmoji(it)
        })
        // The seat button is marked selected before the shared up-seat path runs.
        viewModel.userUpMicro.observe(this, Observer {
            Log.d("♥♥♥♥♥♥♥♥♥","上麦接口成功")
            findViewById<ImageView>(R.id.imgShangmai).isSelected = true
            upMcCommon()
        })
        // Reverses upMai: the seat button is unselected, the shared down-seat path runs, and
        // bottomImgShow(false) follows.
        viewModel.userDownMicro.observe(this, Observer {
            findViewById<ImageView>(R.id.imgShangmai).isSelected = false
            downMcCommon()
            bottomImgShow(false)
        })
        // Two passes over the list. The first finds whether userID sits in any status 3 seat. The
        // second redraws view i from entry i, so mcViews must hold at least as many views as
        // there are entries. Example: statuses [2, 3 (uid = userID), 1] leave isGuaKongSoket
        // false, so downMcCommon is not called.
        viewModel.mcListBean.observe(this, Observer {
            mcList = it
            // true while the current user holds no seat
            var isGuaKongSoket = true
            for (index in it.indices) {
                // Only status 3 entries carry a seated user. The uid comparison uses
                // TextUtils.equals, which also accepts nulls.
                if (it[index].mc_status == 3){
                    if (TextUtils.equals(userID, it[index].mc_user_info.uid))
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
                        mcViews[index]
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
                        mcViews[index]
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
                        mcViews[index]
                            .setNameNum(index)
                            .setMWName(it[index].mc_user_info.nick_name)
                            .showMeiLi(true)
                            .showJinMai(it[index].mc_user_info.is_forbid_micro != 1) //禁麦显示
                            .setMeiLi(it[index].mc_user_info.charm_value.toString() ,this,it[index].mc_user_info.uid)
                            .loadImgStr(it[index].mc_user_info.head_pic)
                            .loadtxkImg(if (it[index].mc_user_info.avatar_play_image.isEmpty()) it[index].mc_user_info.avatar_base_image else it[index].mc_user_info.avatar_play_image)
                            .loadPK(index, viewModel.isPk.value!!)
                        // Role and audio handling apply only to the seat held by the current user.
                        if (TextUtils.equals(userID, it[index].mc_user_info.uid)) {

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
                            // When is_forbid_micro is not 1, imgBimai is selected, isBiMai = true
                            // runs, and local audio is disabled once more.
                            if (it[index].mc_user_info.is_forbid_micro != 1) {
                                findViewById<CircularImage>(R.id.imgBimai).isSelected = true
                                isBiMai = true
                                mRtcEngine?.enableLocalAudio(false)
                            }

                        }
                    }
                }
            }

        })

        // Any change of gift recipient closes zengSongPopWindow if it is open.
        viewModel.sendGiftUser.observe(this, Observer {
            if (::zengSongPopWindow.isInitialized && zengSongPopWindow.isShowing){
                zengSongPopWindow.disss()
            }
        })
        viewModel.zhuanZengBean.observe(this) { showToast("赠送成功") }
        // This observer and the next two fill the giftWindow built by the latest showGiftWindow
        // emission.
        viewModel.giftListPopData3.observe(this, Observer {
            giftWindow.getGiftListPopData3(it)
        })
        viewModel.giftListPopData2.observe(this, Observer {
            giftWindow.getGiftListPopData2(it)
        })
        viewModel.giftListPopData1.observe(this, Observer {
            giftWindow.getGiftListPopData1(it)
        })
        // After a single lucky send, is_open_box(rid) is requested again before the result is
        // shown.
        viewModel.sendGiftResult.observe(this, Observer {
            //刷新余额
            viewModel.is_open_box(rid)
            //礼物的效果展示
            giftWindow.getSendGiftResult()
        })
        viewModel.sendGiftAllResult.observe(this, Observer {
            //礼物的效果展示
            giftWindow.getSendGiftAllResult()
        })
        // Every emission opens a new red packet dialog.
        viewModel.receiveRedPacketBean.observe(this, Observer {
            ReceiveRedPacketDialog(this,it).show()
        })
        // Each emission builds a new details dialog. The collect button flips its selected state
        // and label as soon as the request is issued, without waiting for its result.
        viewModel.roomDetailsInfo.observe(this, Observer {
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

    /*
     * Turns room results into screen updates for a live chat room. These results include room info,
     * VIP data, the rank list, mic lists, box flags and collection changes. Each private helper reacts
     * to one result by changing views found by id. Helpers also add to the shared message list or send
     * messages through the RoomManager2 singleton. Room messages go out as Gson JSON of a
     * RoomMessageBean, and private messages as fixed code strings. Most helpers work on the
     * AdminRoomActivity passed to them, not on this, and read its viewModel, rid, userID and
     * roomMessageAdapter.
     */

    /**
     * Sends a typed room message: s goes into bean.type, not into the message text. The
     * contribution level image is attached only when the view model already holds a roomUserVip
     * value. The bean is broadcast and then added to the local list, and rv_msg scrolls to the new
     * size.
     */
    private fun sendTypedMessage(activity: AdminRoomActivity, s: String) {
        val bean = RoomMessageBean()
        bean.messageType = "60011"
        bean.nickName = UserManager.user.nick_name
        bean.user_id = UserManager.user.uid.toString() + ""
        activity.viewModel?.roomUserVip?.value?.let {
            bean.contribution_level_image = it.contribution_level_image
        }
        bean.type = s
        RoomManager2.getInstance()
            .sendChatRoomMessage(activity.rid, Gson().toJson(bean))
        activity.roomMessageAdapter.data.add(bean)
        activity.roomMessageAdapter.notifyDataSetChanged()
        activity.findViewById<RecyclerView>(R.id.rv_msg)
            .smoothScrollToPosition(activity.roomMessageAdapter.data.size)
    }

    /**
     * Stores the new popup on activity.cclPopWindow before showing it, and notifyCclOpenSuccess
     * later reads that field. Calling notifyCclOpenSuccess before this method has run at least
     * once therefore uses a window that was never set here.
     */
    private fun openCclWindow(activity: AdminRoomActivity, bean: OpenCCLBean) {
        activity.cclPopWindow = CCLPopWindow(activity, activity.viewModel, bean)
        activity.cclPopWindow.show()
    }

    private fun notifyCclOpenSuccess(activity: AdminRoomActivity, bean: OpenCCLBean) {
        activity.cclPopWindow.openSucc(bean)
    }

    /**
     * Fills civ1, civ2 and civ3 with the first three head_pic values in list order. With a
     * two-entry list only civ1 and civ2 load, and civ3 keeps whatever image it already had. An
     * empty list touches none of them.
     */
    private fun loadTopRankAvatars(activity: AdminRoomActivity, list: List<RankListBean>) {
        if (list.isNotEmpty()) GlideUtil.loadImglogo(
            activity,
            list[0].head_pic,
            activity.findViewById<QMUIRadiusImageView>(R.id.civ1)
        )
        if (list.size > 1) GlideUtil.loadImglogo(
            activity,
            list[1].head_pic,
            activity.findViewById<QMUIRadiusImageView>(R.id.civ2)
        )
        if (list.size > 2) GlideUtil.loadImglogo(
            activity,
            list[2].head_pic,
            activity.findViewById<QMUIRadiusImageView>(R.id.civ3)
        )
    }

    /**
     * Shows the toast first, then posts FirstEvent(s, "108") on the default EventBus.
     * onCancelSuccessEvent does the same two steps in the opposite order with "109".
     */
    private fun onSetSuccessEvent(s: String) {
        showToast("设置成功")
        EventBus.getDefault().post(FirstEvent(s, Const.SHEZHIGUANLI))
    }

    private fun onCancelSuccessEvent(s: String) {
        EventBus.getDefault().post(FirstEvent(s, Const.QuxiaoGUANLI))
        showToast("取消成功")
    }

    /**
     * Shows a toast only; s is not read, and unlike onSetSuccessEvent no event is posted.
     */
    private fun showSetSuccess(s: String) {
        showToast("设置成功")
    }

    private fun showCancelSuccess(s: String) {
        showToast("取消成功")
    }

    /**
     * Works only when is_open_box is 1, and then makes each box icon visible when its own flag is
     * 1. It never hides an icon, so a flag other than 1 leaves that icon as it already was.
     */
    private fun showBoxIcons(activity: AdminRoomActivity, bean: IsOpenBean) {
        if (bean.is_open_box == 1) {
            if (bean.one_box_show == 1) activity.findViewById<ImageView>(R.id.baoxiang3).visibility =
                View.VISIBLE
            if (bean.two_box_show == 1) activity.findViewById<ImageView>(R.id.baoxiang4).visibility =
                View.VISIBLE
            if (bean.three_box_show == 1) activity.findViewById<ImageView>(R.id.baoxiang5).visibility =
                View.VISIBLE
            if (bean.five_box_show == 1) activity.findViewById<ImageView>(R.id.ivZuoQiu).visibility =
                View.VISIBLE
        }
    }

    private fun logException(e: Exception) {
        Log.d("aaaaaaaaaaa", e.toString())
    }

    /**
     * Keeps the first item in place and reverses the rest. For [A, B, C], reverse gives [C, B, A].
     * Adding the last item at the front gives [A, C, B, A], and removing the last item gives [A,
     * C, B]. A single item stays [A]. An empty list throws on list[-1] inside the try, so the
     * popup opens with the list unchanged.
     */
    private fun showBoxPopup(activity: AdminRoomActivity, list: ArrayList<BoxJiangChiBean>) {
        try {
            list.reverse()
            list.add(0, list[list.size - 1])
            list.removeAt(list.size - 1)
        } catch (e: Exception) {
        }
        BaoXiangPopWindow33(activity, activity.viewModel, list).show()
    }

    private fun showBox6Popup(activity: AdminRoomActivity, bean: BoxZPListBean) {
        BaoXiangPopWindow6(activity, activity.viewModel, bean).show()
    }

    /**
     * Marks the current user's entry into the room. It first adds a local entry line carrying the
     * VIP's contribution and nobility images. Then it starts the channel and announces the mic
     * join with the VIP images and the roomInfo hide-entry flag. The two optional effects below
     * each run only when their image string is non-empty.
     */
    private fun onVipJoin(activity: AdminRoomActivity, vip: RoomUserVip) {
        val bean = RoomMessageBean()
        bean.message = "进入了直播间"
        bean.messageType = Const.ROOM_CHAT_PUBLIC_JOIN_ROOM
        bean.nickName = UserManager.user.nick_name
        bean.user_id = UserManager.user.uid.toString() + ""
        bean.contribution_level_image = vip.contribution_level_image
        bean.nobilitys_img = vip.nobilitys_img
        activity.roomMessageAdapter.data.add(bean)
        activity.roomMessageAdapter.notifyDataSetChanged()
        activity.initializeAndJoinChannel()

        // 进入房间调用
        RoomManager2.getInstance().audienceJoinRoomMic(
            activity.rid,
            vip.contribution_level_image,
            vip.charm_level_image,
            vip.nobilitys_img,
            activity.viewModel?.roomInfo?.value?.is_hide_enter_room!!
        )

        // tw 漂浮
        if (vip.tw_play_image.length > 0) {
            // The frame is shown before the image arrives. Glide sets its background later in
            // onResourceReady.
            activity.findViewById<FrameLayout>(R.id.ll_tw).visibility = View.VISIBLE
            Glide.with(activity).asDrawable().load(vip.tw_play_image)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            activity.findViewById<FrameLayout>(R.id.ll_tw).background = resource
                        }
                    }
                })
            // The hide timer starts here, when the load is requested, so ll_tw hides 3000 ms after
            // this call whether or not the image has finished loading.
            Handler().postDelayed({ activity.findViewById<FrameLayout>(R.id.ll_tw).visibility = View.GONE }, 3000)
            activity.findViewById<TextView>(R.id.tv_enter_vip_name)
                .setText(UserManager.user.nick_name + "进入直播间")
            val bean1 = RoomMessageBean()
            bean1.messageType = Const.ROOM_CHAT_PUBLIC_SEND_TW
            bean1.user_id = UserManager.user.uid.toString() + ""
            bean1.nickName = UserManager.user.nick_name
            bean1.message = vip.tw_play_image
            bean1.tw_play_image = vip.tw_play_image
            RoomManager2.getInstance()
                .sendChatRoomMessage(activity.rid, Gson().toJson(bean1))
        }

        // 座驾
        if (vip.zq_play_image.length > 0) {
            // Plays the effect locally and also broadcasts it with the image in the message, so
            // other members receive the same image string.
            activity.playVIPTX(vip.zq_play_image)
            val bean1 = RoomMessageBean()
            bean1.messageType = Const.ROOM_CHAT_PUBLIC_PLAY_VIP_TX
            bean1.user_id = UserManager.user.uid.toString() + ""
            bean1.message = vip.zq_play_image
            RoomManager2.getInstance()
                .sendChatRoomMessage(activity.rid, Gson().toJson(bean1))
        }
    }

    /**
     * The assignment is skipped when viewModel or roomInfo is null, but reFrashRoomData still
     * runs. When the chain is non-null, the refresh runs after the new info has been assigned.
     */
    private fun onRoomInfoLoaded(activity: AdminRoomActivity, info: EnterRoomInfo) {
        activity.viewModel?.roomInfo?.value  = info
        activity.reFrashRoomData()

    }

    /**
     * Undoes onCollectionAdded's view state by clearing the selected flag and resetting the label.
     * It then broadcasts a collection-change chat line and adds it locally. Unlike
     * sendTypedMessage, this text goes into the message rather than type, and no contribution
     * image is attached.
     */
    private fun onCollectionCancelled(activity: AdminRoomActivity, o: Any) {
        activity.findViewById<TextView>(R.id.imgCollection).isSelected = false
        activity.findViewById<TextView>(R.id.imgCollection).text = "收藏"
        showToast("取消收藏")
        val bean = RoomMessageBean()
        bean.messageType = "60011"
        bean.nickName = UserManager.user.nick_name
        bean.user_id = UserManager.user.uid.toString() + ""
        bean.message = "取消收藏了本房间"
        RoomManager2.getInstance()
            .sendChatRoomMessage(activity.rid, Gson().toJson(bean))
        activity.roomMessageAdapter.data.add(bean)
        activity.roomMessageAdapter.notifyDataSetChanged()
        activity.findViewById<RecyclerView>(R.id.rv_msg)
            .smoothScrollToPosition(activity.roomMessageAdapter.data.size)
    }

    private fun onCollectionAdded(activity: AdminRoomActivity, o: Any) {
        activity.findViewById<TextView>(R.id.imgCollection).isSelected = true
        showToast("收藏成功")
        activity.findViewById<TextView>(R.id.imgCollection).text = "已收藏"
        val bean = RoomMessageBean()
        bean.messageType = "60011"
        bean.nickName = UserManager.user.nick_name
        bean.user_id = UserManager.user.uid.toString() + ""
        bean.message = "收藏了本房间"
        RoomManager2.getInstance()
            .sendChatRoomMessage(activity.rid, Gson().toJson(bean))
        activity.roomMessageAdapter.data.add(bean)
        activity.roomMessageAdapter.notifyDataSetChanged()
        activity.findViewById<RecyclerView>(R.id.rv_msg)
            .smoothScrollToPosition(activity.roomMessageAdapter.data.size)
    }

    /**
     * Hides the bottom images before running the shared down-mic steps; onUpMic does not change
     * them.
     */
    private fun onDownMic(activity: AdminRoomActivity, o: Any) {
        activity.bottomImgShow(false)
        activity.downMcCommon()
    }

    private fun onUpMic(activity: AdminRoomActivity, o: Any) {
        activity.upMcCommon()
    }

    /**
     * When the given id is this activity's own userID, the mic-up happens locally with a toast.
     * Any other id instead gets the private code "700009" sent to that user.
     */
    private fun onUpMicRequest(activity: AdminRoomActivity, s: String) {
        if (activity.userID == s) {
            showToast("上麦成功")
            activity.upMcCommon()
        } else RoomManager2.getInstance()
            .sendPrivateMessage(s, Const.ROOM_CHAT_PEIVATE_MAI_UP)
    }

    /**
     * Builds a new horizontal RoomImgAdapter on every call and fills it with the users not on the
     * mic. The label shows their count followed by a line break: 3 users give "3人\n麦下".
     */
    private fun showMicList(activity: AdminRoomActivity, list: RoomUserList) {
        val adapter = RoomImgAdapter()
        activity.findViewById<RecyclerView>(R.id.rvUser).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        activity.findViewById<RecyclerView>(R.id.rvUser).adapter = adapter
        adapter.setNewData(list.unmicro_user_list)
        activity.findViewById<TextView>(R.id.tv_mai_num).text = "" + list.unmicro_user_list.size + "人\n麦下"
    }

    /**
     * Merges both user lists into one list of RoomMultipleItem values. Users on the mic come
     * first, tagged 2, and users off the mic follow, tagged 4. The dialog is shown before
     * setUserCount hands it that list, 8, and the two list sizes.
     */
    private fun showSelectPeopleDialog(activity: AdminRoomActivity, list: RoomUserList) {
        val list1 = ArrayList<RoomMultipleItem>()
        for (i in 0 until list.micro_user_list.size) {
            list1.add(
                RoomMultipleItem(
                    2,
                    list.micro_user_list[i]
                )
            )
        }
        for (i in 0 until list.unmicro_user_list.size) {
            list1.add(
                RoomMultipleItem(
                    4,
                    list.unmicro_user_list[i]
                )
            )
        }
        val selectPeopleUpVideoDialog = SelectPeopleUpVideoDialog(
            activity,
            list.position,
            OnOperationMicListenerImpl(activity)
        )
        selectPeopleUpVideoDialog.setInfo(list.showSearch)
        selectPeopleUpVideoDialog.show()
        selectPeopleUpVideoDialog.setUserCount(
            list1,
            8,
            list.micro_user_list.size,
            list.unmicro_user_list.size
        )
    }

    private fun sendStatus(activity: AdminRoomActivity, status: UserWorldStatus) {
        activity.sendUserData(status)
    }

    /**
     * Each sendPrivate helper sends one fixed code string as a private message to user s. Only the
     * code differs between them.
     */
    private fun sendPrivate700001(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, Const.ROOM_CHAT_PEIVATE_TICHU)
    }

    private fun sendPrivate700002(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, Const.ROOM_CHAT_PEIVATE_JINYAN)
    }

    private fun sendPrivate700003(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, Const.ROOM_CHAT_PEIVATE_JINYAN_JC)
    }

    private fun sendPrivate700004(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, Const.ROOM_CHAT_PEIVATE_JINMAI)
    }

    private fun sendPrivate700005(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, Const.ROOM_CHAT_PEIVATE_JINMAI_JC)
    }

    private fun sendPrivate700008(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, Const.ROOM_CHAT_PEIVATE_MAI_DOWN)
    }

    /**
     * Passes the bean straight to the activity's showUserDialog2; showEmoji below does the same
     * for showGifEmoji.
     */
    private fun showOtherUser(activity: AdminRoomActivity, bean: OtherUserBean) {
        activity.showUserDialog2(bean)
    }

    private fun showEmoji(activity: AdminRoomActivity, bean: EmojiDetailBean) {
        activity.showGifEmoji(bean)
    }

    /*
     * Runs a voice room screen. It observes RoomViewModel LiveData to redraw seats, open gift, red
     * packet and room detail popups, and send chat text. Seat list updates decide whether the current
     * user (userID) holds a seat, and switch the Agora client role and local audio to match.
     * initializeAndJoinChannel creates mRtcEngine; until it runs, every engine call here goes through
     * `?.` and does nothing. Typed chat is sent as JSON through RoomManager2 and also shown locally in
     * roomMessageAdapter.
     */


    /**
     * The engine is created first; only then does the user join rid as an audience member in live
     * broadcasting mode. userID must parse as an Int, or toInt throws. Volume reports arrive every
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
        mRtcEngine?.joinChannel(RTCToken, rid, userID.toInt(), options)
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
            keybordWindow.showAtLocation(findViewById<View>(R.id.imgMessage),Gravity.BOTTOM, 0, 0)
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
                    this.messageType = Const.ROOM_CHAT_PUBLIC_SEND_CHAT
                    this.nickName =  UserManager.user.nick_name
                    this.user_id =  UserManager.user.uid.toString()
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

    /*
     * Runs the admin view of a voice live room: it maps clicks on the host seat, the guest seats and
     * the bottom bar to RoomViewModel calls, flies gift icons onto seats and toggles the local and
     * remote audio of an Agora RtcEngine. Room facts such as the room id, tokens, owner and the
     * viewer's user type all come from viewModel.roomInfo. Seat state lives in mcList, where index 0
     * is the host seat and guest seat i sits at index i + 1. mcViews is read with the same index as
     * mcList. The settings popup sends each grid item to an action by the item's label text.
     */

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
    val rid: String get() {
        return viewModel.roomInfo.value?.rid.toString()
    }

    val RTCAppId: String get() {
        return viewModel.roomInfo.value?.agora_app_id.toString()
    }

    val RTCToken: String get() {
        return viewModel.roomInfo.value?.agora_token.toString()
    }

    val RTMToken: String get() {
        return viewModel.roomInfo.value?.agora_rtm_token.toString()
    }

    val userID: String get() {
        return UserManager.user.uid.toString()
    }

    /**
     * Any user type other than "5" counts as a manager, and so does a null type.
     */
    val isManager: Boolean get() {
        return "5" != getUserType()
    }

    val isFangzhu: Boolean get() {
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
                if (isManager) {
                    viewModel.host_up_micro(rid)
                } else {
                    showToast("上麦失败：无权限")
                }
            }
            3 -> {
                if (isManager && (mcInfo.mc_user_info.uid != viewModel.roomInfo.value?.room_owner_uid)) {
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
                    if (isManager) {
                        MaterialDialog.Builder(this)
                            .title("开放当前麦位").content("").onPositive(
                                MaterialDialog.SingleButtonCallback { dialog, which ->
                                    viewModel.openMicrophone(rid, i)
                                }
                            ).positiveText("确认").negativeText("取消").show()
                    }
                }
                // Status 2: managers edit the seat, and other users ask to join it, limited by
                // ClickUtil.canClick.
                2 -> {
                    if (isManager) {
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
                    if (isManager && (mcInfo.mc_user_info.uid != viewModel.roomInfo.value?.room_owner_uid)) {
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
                        if (isManager && (mcList[0].mc_user_info.uid == userID)) {
                            viewModel.host_down_micro(rid)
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
                        onPacketSendClick(this, sedRedPackDialog, it)
                    }
                    sedRedPackDialog.show()
                }
                "管理员" -> {
                    val intent = Intent(this, SetAdminActivity::class.java)
                    intent.putExtra("rid", rid)
                    startActivity(intent)
                }
                "超管管理" -> {
                    val intent = Intent(this, SetSuperAdminActivity::class.java)
                    intent.putExtra("rid", rid)
                    startActivity(intent)
                }
                "清魅力" -> {
                    viewModel.clear_user_charm_all(rid)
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
                    roomBeanSend2.messageType = Const.ROOM_CHAT_PUBLIC_CLEAR_MESSAGE
                    roomBeanSend2.user_id = UserManager.user.uid.toString()
                    var roomMessageString = Gson().toJson(roomBeanSend2)
                    RoomManager2.getInstance().sendChatRoomMessage(rid, roomMessageString)
                }
                "发起PK" -> {
                    // Like the admin screens above, the PK screen gets the room id as the "rid"
                    // extra.
                    val intent = Intent(this, InitiatePKActivity::class.java)
                    intent.putExtra("rid", rid)
                    startActivity(intent)
                }
            }
        }
    }


    private fun onPacketSendClick(
        activity: AdminRoomActivity,
        sedRedPacketDialog: SendRedPacketDialog,
        view: View
    ) {
        activity.viewModel.packet_add(
            activity.rid,
            sedRedPacketDialog.binding.etZuan.text.toString(),
            sedRedPacketDialog.binding.etNum.text.toString(),
            sedRedPacketDialog.binding.etRemark.text.toString()
        )
        sedRedPacketDialog.dismiss()
    }

    private fun initIMListener() {
        try {
            val conversationFragment = TUIConversationFragment()
            FragmentUtils.add(
                supportFragmentManager,
                conversationFragment,
                R.id.relativeLayout_main
            )
            V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
                override fun onRecvNewMessage(msg: V2TIMMessage) {
                    super.onRecvNewMessage(msg)
                    showMessage(false)
                    val sender = msg.userID
                    val groupid = msg.groupID
                    if(groupid == null){
                        if (msg.customElem == null) {
                            return
                        } else {
                            runOnUiThread(Runnable {
                                when (String(msg.customElem.data)) {
                                    Const.ROOM_CHAT_PEIVATE_TICHU -> {
                                        //被踢出直播间
                                        showToast("你已被管理员踢出房间!")
                                        this@AdminRoomActivity.finish()
                                    }
                                    Const.ROOM_CHAT_PEIVATE_JINYAN -> {
                                        //被设置禁言
                                        showToast("你已被管理员禁言")
                                    }
                                    Const.ROOM_CHAT_PEIVATE_JINYAN_JC -> {
                                        //被取消禁言
                                        showToast("你已被管理员解除禁言")
                                    }
                                    Const.ROOM_CHAT_PEIVATE_JINMAI -> {
                                        //被设置禁麦
                                        isBiMai = true
                                        showToast("你已被管理员禁麦")
                                        try {
                                            if (mRtcEngine != null) {
                                                mRtcEngine!!.stopAudioMixing()
                                                mRtcEngine!!.enableLocalAudio(false)
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                    Const.ROOM_CHAT_PEIVATE_JINMAI_JC -> {
                                        //被取消禁麦
                                        isBiMai = false
                                        showToast("你已被管理员解除禁麦")
                                        try {
                                            if (mRtcEngine != null) {
                                                mRtcEngine!!.enableLocalAudio(false)
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                    Const.ROOM_CHAT_PEIVATE_MANAGER_ADD -> {
                                        showToast("你被设置为管理员身份")
                                        viewModel.roomInfo.value?.enter_user_type = "2"
                                        findViewById<CircularImage>(R.id.imgAdd).visibility =
                                            if (isManager) View.VISIBLE else View.GONE
                                    }
                                    Const.ROOM_CHAT_PEIVATE_MANAGER_UN -> {
                                        showToast("你的管理员身份被取消")
                                        viewModel.roomInfo.value?.enter_user_type = "5"
                                        findViewById<CircularImage>(R.id.imgAdd).visibility =
                                            if (isManager) View.VISIBLE else View.GONE
                                    }
                                    Const.ROOM_CHAT_PEIVATE_MAI_DOWN -> {
                                        showToast("你被管理员下麦")
                                        bottomImgShow(false)
                                        downMcCommon()
                                    }
                                    Const.ROOM_CHAT_PEIVATE_MAI_UP -> {
                                        showToast("上麦成功")
                                        upMcCommon()
                                    }
                                }
                            })
                        }
                    }else{
                        runOnUiThread(Runnable {
                            if (msg.customElem == null) {
                                return@Runnable
                            } else {
                                val new1 = Gson().fromJson(
                                    String(msg.customElem.data),
                                    RoomMessageBean::class.java
                                )
                                //不为空就是群消息
                                if (groupid == rid) {
                                    try {
                                        when (new1.messageType) {
                                            //公屏消息
                                            Const.ROOM_CHAT_PUBLIC_JOIN_ROOM -> {
                                                roomMessageAdapter.data.add(new1)
                                                roomMessageAdapter.notifyDataSetChanged()
                                                findViewById<RecyclerView>(R.id.rv_msg)
                                                    .smoothScrollToPosition(
                                                        roomMessageAdapter.data.size
                                                    )
                                            }
                                            Const.ROOM_CHAT_PUBLIC_SEND_CHAT -> {
                                                if (isShowRoomMessage(Const.ROOM_CHAT_PUBLIC_SEND_CHAT)) {
                                                    roomMessageAdapter.data.add(new1)
                                                    roomMessageAdapter.notifyDataSetChanged()
                                                    findViewById<RecyclerView>(R.id.rv_msg)
                                                        .smoothScrollToPosition(
                                                            roomMessageAdapter.data.size
                                                        )
                                                }
                                            }

                                            //有人进入直播间
                                            Const.ROOM_CHAT_PUBLIC_SEND_TW -> {
                                                val jsonObj = JSONObject(String(msg.customElem.data))
                                                findViewById<TextView>(R.id.tv_enter_vip_name).text =
                                                    jsonObj.getString("nickName") + "进入直播间";
                                                try {
                                                    if (!this@AdminRoomActivity.isDestroyed) {
                                                        loadImage(
                                                            findViewById<ImageView>(R.id.iv_room_tw),
                                                            jsonObj.getString("message"),
                                                            R.mipmap.no_tu
                                                        )
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                findViewById<FrameLayout>(R.id.ll_tw).visibility =
                                                    View.VISIBLE
                                                Handler().postDelayed(
                                                    { findViewById<FrameLayout>(R.id.ll_tw).visibility = View.GONE },
                                                    3000
                                                )
                                            }

                                            //播放消息中的特效文件
                                            Const.ROOM_CHAT_PUBLIC_PLAY_VIP_TX -> {
                                                val jRedPacketId = JSONObject(String(msg.customElem.data))
                                                LogUtils.e(jRedPacketId)
                                                val gift_url:String = jRedPacketId.getString("message")
                                                if (gift_url.contains(".svga") || gift_url.contains(
                                                        ".mp4"
                                                    )
                                                ) {
                                                    playVIPTX(gift_url)
                                                }
                                            }
                                            Const.ROOM_CHAT_PUBLIC_CLEAR_MESSAGE -> {
                                                /*清空公屏消息*/
                                                roomMessageAdapter.data.clear()
                                                roomMessageAdapter.notifyDataSetChanged()
                                            }
                                            Const.ROOM_CHAT_PUBLIC_SEND_EMOJI -> {
                                                /*房间表情通知*/
                                                for (index in 0..mcList.size - 1) {
                                                    if (TextUtils.equals(
                                                            new1.user_id,
                                                            mcList[index].mc_user_info.uid
                                                        )
                                                    ) {
                                                        mcViews[index]
                                                            .showEmoji(
                                                                new1.emojiDetailBean.image,
                                                                new1.emojiDetailBean.second
                                                            )
                                                    }
                                                }
                                                if (new1.emojiDetailBean.result == "1") {
                                                    try {
                                                        ResultEmojiTask(this@AdminRoomActivity, new1)
                                                            .start()
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                            Const.ROOM_CHAT_PUBLIC_SEND_VIP -> {
                                                val bean1 = PushBean()
                                                bean1.type2 = "juewei"
                                                findViewById<BarrageView>(R.id.barrage_view)
                                                    .postDelayed(
                                                        { mBarrageViewAdapter?.add(bean1) },
                                                        1000
                                                    )
                                            }
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                            }
                        })
                    }
                }
            }.also { imMsgListener = it })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bottomImgShow(isMic:Boolean){
        findViewById<ImageView>(R.id.imgShangmai).isSelected = isMic
        if(isMic){
            findViewById<CircularImage>(R.id.imgBimai).visibility =
                View.VISIBLE
            findViewById<CircularImage>(R.id.imgBiaoqing).visibility =
                View.VISIBLE;
        }else{
            findViewById<CircularImage>(R.id.imgBimai).visibility =
                View.GONE
            findViewById<CircularImage>(R.id.imgBiaoqing).visibility =
                View.INVISIBLE
        }
        if(isMic){
            findViewById<CircularImage>(R.id.imgBimai).isSelected = true
        }
    }
    fun setEditMaiwei(pos: Int) {
        val words: Array<String> = if (isFangzhu) {//用户为房主时
            arrayOf("抱人上麦", "锁麦")
        } else {//不为房主身份时
            arrayOf("上麦", "抱人上麦", "锁麦")
        }
        ActionSheet.createBuilder(this, supportFragmentManager)
            .setCancelButtonTitle("取消")
            .setOtherButtonTitles(*words)
            .setCancelableOnTouchOutside(true)
            .setListener(MaiweiActionListener(words, this, pos)).show()
    }

    private fun loadEmoji(emojiList: List<EmojiBean>) {
        if (emojiList.isEmpty()) {
            return
        }
        findViewById<RelativeLayout>(R.id.rlEmoji).visibility = View.VISIBLE
        val fragments: MutableList<Fragment> = ArrayList<Fragment>()
        val size = emojiList.size
        val s = size % 10
        var page = size / 10
        if (s != 0) {
            page = page + 1
        }

        // 每页最多10个表情
        if (page > 0) {
            var i = 0
            while (i < page) {
                var end = (i + 1) * 10
                val emoji = ArrayList<EmojiBean>()
                if (end > size) {
                    end = size
                }
                for (j in i * 10 until end) {
                    emoji.add(emojiList[j])
                }
                fragments.add(EmojiFragment.getInstance(emoji))
                i++
            }
        }
        var adapter = PagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.view_pager_emoji).adapter = adapter

        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.view_pager_emoji))
    }

    /*
     * Runs the room screen's gift-emoji broadcast, its event-bus reactions and the profile popup for a
     * chosen user. showGifEmoji plays the emoji on the current user's seat views and sends it to the
     * room as a chat message. When the result flag is set, it also adds a result line to the message
     * list three seconds later. The popup opens in two steps: setOtherDataDialog or setVedioDialog
     * picks a type number, then showUserDialog requests the user and stores that type in
     * otherUserType. showUserDialog2 reads that type back while it fills the popup and wires every
     * button to its click handler.
     */
    // The gift emoji broadcast, the event receiver, and the dialog for another user's profile
    // with its click actions. Members of the class that this part uses:
    //   val rid: String
    //   val userID: String
    //   val isManager: Boolean
    //   val isFangzhu: Boolean
    //   private fun editShangmai(userId: String)
    //   private fun editXiamai(userId: String)
    //   private fun onDialogCloseClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View)
    //   private fun onFollowClick(otherUser: OtherUserBean, activity: AdminRoomActivity, roomDialog: RoomDialog, view: View)
    //   private fun onMicroClick(view: TextView, activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view1: View)
    //   private fun onWorldStatusClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View)
    //   private fun onKickClick(activity: AdminRoomActivity, bean: OtherUserBean, roomDialog: RoomDialog, view: View)
    //   private fun onChatClick(otherUser: OtherUserBean, view: View)
    //   private fun onGiftClick(roomDialog: RoomDialog, otherUser: OtherUserBean, activity: AdminRoomActivity, view: View)
    //   private fun onReportClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View)
    //   private fun onHomeClick(roomDialog: RoomDialog, otherUser: OtherUserBean, activity: AdminRoomActivity, view: View)
    //   private fun onAitClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View)
    //   private fun onMoreClick(activity: AdminRoomActivity, otherUser: OtherUserBean, roomDialog: RoomDialog, view: View)
    //   private fun onAudioClick(otherUser: OtherUserBean, dialog2: View, view1: View)

    /**
     * Requires mcViews to have at least as many entries as mcList, or the seat lookup below throws
     * an index error.
     */
    private fun showGifEmoji(bean: EmojiDetailBean) {
        // Checks every seat, so if the current user's uid sits in more than one entry, each of
        // those seat views shows the emoji.
        for (i in 0 until mcList.size) {
            if (TextUtils.equals(userID, mcList[i].mc_user_info.uid)) {
                mcViews[i].showEmoji(bean.image, bean.second)
            }
        }
        // Builds the broadcast from the logged-in user's uid and nickname plus the whole emoji
        // bean, then serializes it with Gson and sends it to room rid.
        val roomMessageBean = RoomMessageBean()
        roomMessageBean.messageType = Const.ROOM_CHAT_PUBLIC_SEND_EMOJI
        roomMessageBean.user_id = UserManager.user.uid.toString()
        roomMessageBean.nickName = UserManager.user.nick_name.toString()
        roomMessageBean.emojiDetailBean = bean
        RoomManager2.getInstance().sendChatRoomMessage(rid, Gson().toJson(roomMessageBean))
        // The local result line is added only when result is exactly the string "1"; any other
        // value skips it.
        if (bean.result == "1") {
            try {
                // Post the emoji result to the message list after the animation has played
                object : Thread() {
                    override fun run() {
                        super.run()
                        // Sleeps on a background thread so the UI keeps running, then switches
                        // back with runOnUiThread because the adapter and RecyclerView may only be
                        // touched on the main thread.
                        Thread.sleep(3000)
                        runOnUiThread {
                            // The added line joins the sender's nickname, a fixed label and the
                            // emoji bean's name, tagged with type "60000".
                            roomMessageAdapter.getData().add(
                                RoomMessageBean(
                                    roomMessageBean.nickName + "使用道具结果：" + roomMessageBean.emojiDetailBean.name,
                                    "60000"
                                )
                            )
                            // Refreshes the whole list rather than one item, then scrolls the
                            // message RecyclerView toward the end.
                            roomMessageAdapter.notifyDataSetChanged()
                            findViewById<RecyclerView>(R.id.rv_msg).smoothScrollToPosition(roomMessageAdapter.getData().size)
                        }
                    }
                }.start()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs on the main thread, so the view lookups and view model calls below need no thread
     * switch; tags not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: FirstEvent) {
        when (event.tag) {
            Const.SHEZHIGUANLI -> {
                // Tags "108" and "109" both forward event.msg as a private message and differ only
                // in the code passed with it.
                RoomManager2.getInstance().sendPrivateMessage(event.msg, Const.ROOM_CHAT_PEIVATE_MANAGER_ADD)
            }
            Const.QuxiaoGUANLI -> {
                RoomManager2.getInstance().sendPrivateMessage(event.msg, Const.ROOM_CHAT_PEIVATE_MANAGER_UN)
            }
            Const.FANGJIANSHEZHI -> {//refresh
                // Reloads room info for the current room, with an empty second argument.
                getViewModel().getRoomInfo(rid, "")
            }
            Const.DIANJIBIAOQING -> {//gift_emoji
                // Hides the emoji panel before asking the view model for the emoji info named by
                // event.msg.
                findViewById<RelativeLayout>(R.id.rlEmoji).visibility = View.GONE
                getViewModel().get_room_emoji_info(event.msg)
            }
        }
    }

    /**
     * position must be a valid index into mcList; the user on that seat always gets type 1.
     */
    private fun setVedioDialog(position: Int) {
        showUserDialog(mcList[position].mc_user_info.uid, 1)
    }

    /**
     * Picks the popup type: your own uid gives 6, anyone else gives 3 when you are a manager or
     * owner, and 0 otherwise. For example, a manager tapping another user gets 3.
     */
    open fun setOtherDataDialog(userId: String) {
        if (userId == userID) {
            showUserDialog(userId, 6)
        } else if (isManager || isFangzhu) {
            showUserDialog(userId, 3)
        } else {
            showUserDialog(userId, 0)
        }
    }

    /**
     * Starts the user request first, then stores the type; showUserDialog2 reads otherUserType, so
     * the type must be set before the user data is shown.
     */
    private fun showUserDialog(userId: String, type: Int) {
        getViewModel().get_other_user(rid, userId)
        getViewModel().otherUserType.setValue(type)
    }

    @SuppressLint("SetTextI18n")
    private fun showUserDialog2(otherUser: OtherUserBean) {
        // The value may be null or a number not handled below; in that case the more button keeps
        // its layout visibility.
        var type = getViewModel().otherUserType.getValue()
        val roomDialog = RoomDialog(this, R.layout.dialog_room_admin2)
        try {
            // Anchors the popup to the bottom of seat view mw0; if showing fails, the error is
            // swallowed and the views are still filled.
            roomDialog.showAtLocation(
                findViewById<CustomMaiWeiView>(R.id.mw0), Gravity.BOTTOM, 0, 0
            )
        } catch (e: java.lang.Exception) {
        }
        val mMenuView: View = roomDialog.getmMenuView()
        val textDialogXiamai = mMenuView.findViewById<TextView>(R.id.textDialogXiamai)

        // The clear button is shown only when both isFangzhu and isManager are true.
        if (isFangzhu && isManager) {
            mMenuView.findViewById<View>(R.id.tv_clear_meilizhi).visibility = View.VISIBLE
        } else {
            mMenuView.findViewById<View>(R.id.tv_clear_meilizhi).visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the report icon's space in the layout when
        // is_can_recharge is not 1.
        mMenuView.findViewById<View>(R.id.imgJubao).visibility = when (otherUser.is_can_recharge) {
            1 -> View.VISIBLE
            else -> View.INVISIBLE
        }

        // Only isFangzhu shows this button, and its label follows is_super_admin, which is the
        // same flag the click handler below reads.
        mMenuView.findViewById<View>(R.id.tv_set_super).visibility =
            if (isFangzhu) View.VISIBLE else View.GONE

        mMenuView.findViewById<TextView>(R.id.tv_set_super).text =
            if (otherUser.is_super_admin == 1) "取消超管" else "设为超管"

        mMenuView.findViewById<ImageView>(R.id.iv_sex)
            .setImageResource(if (otherUser.sex == 1) R.mipmap.sex_man else R.mipmap.sex_woman)

        // Types 1, 3 and 5 always show the more button. Type 6 shows it only for a manager or
        // owner, and type 0 leaves it unchanged.
        when (type) {
            1, 3, 5 -> {
                mMenuView.findViewById<View>(R.id.iv_more).visibility = View.VISIBLE
            }
            6 -> if (isManager || isFangzhu) {
                mMenuView.findViewById<View>(R.id.iv_more).visibility = View.VISIBLE
            }
        }

        val img1 = mMenuView.findViewById<ImageView>(R.id.img1)
        val textName = mMenuView.findViewById<TextView>(R.id.textName)
        val textId = mMenuView.findViewById<TextView>(R.id.textId)
        val textDialogBimai = mMenuView.findViewById<TextView>(R.id.textDialogBimai)
        val iv_dengji = mMenuView.findViewById<ImageView>(R.id.iv_dengji)
        val iv_meili = mMenuView.findViewById<ImageView>(R.id.iv_meili)
        val iv_juewei = mMenuView.findViewById<ImageView>(R.id.iv_juewei)
        // Each image falls back to the given mipmap resource.
        loadImage(img1, otherUser.head_pic, R.mipmap.ic_launcher_app)
        loadImage(iv_dengji, otherUser.contribution_level_image, R.mipmap.no_tu)
        loadImage(iv_meili, otherUser.charm_level_image, R.mipmap.no_tu)
        loadImage(iv_juewei, otherUser.nobilitys_img, R.mipmap.no_tu)

        mMenuView.findViewById<TextView>(R.id.tv_qianming).text = otherUser.autograph
        mMenuView.findViewById<TextView>(R.id.tv_gift_num).text =
            otherUser.receive_gift_count.toString()

        //添加空间特效
        try {
            // A malformed avatar_play_image makes the URL constructor throw, which is caught; the
            // popup then shows without the animation, and a decoding error is ignored in onError.
            val parser = SVGAParser(this)
            parser.decodeFromURL(
                URL(otherUser.avatar_play_image),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val svgaImageView = mMenuView.findViewById<SVGAImageView>(R.id.iv_avatar_play)
                        svgaImageView.setVideoItem(videoItem)
                        svgaImageView.startAnimation()
                    }

                    override fun onError() {
                    }
                }
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mMenuView.findViewById<RecyclerView>(R.id.rv_room).layoutManager = layoutManager
        val list = arrayListOf<String>()
        // Takes at most the first three gift images. For example, five gifts give indices 0 to 2,
        // and two gifts give both.
        if (otherUser.receive_gift_list.size > 3) {
            for (i in 0..2) {
                list.add(otherUser.receive_gift_list[i].base_image)
            }
        } else {
            for (i in 0 until otherUser.receive_gift_list.size) {
                list.add(otherUser.receive_gift_list[i].base_image)
            }
        }

        // With no gifts, no adapter is set, so the row stays empty and the gift wall link has no
        // item to click.
        if (list.size > 0) {
            val roomGiftCoverAdapter = RoomGiftCoverAdapter()
            roomGiftCoverAdapter.setNewData(list)
            mMenuView.findViewById<RecyclerView>(R.id.rv_room).adapter = roomGiftCoverAdapter
            roomGiftCoverAdapter.setOnItemClickListener { _, _, _ ->
                ARouter.getInstance().build("/my/gift_wall")
                    .withString("uid", otherUser.uid.toString())
                    .navigation()
            }
        }
        // Tapping the avatar opens the homepage route with the user's uid as from_id and tags set
        // to "room".
        img1.setOnClickListener {
            ARouter.getInstance().build("/my/homepage")
                .withString("from_id", otherUser.uid.toString())
                .withString("tags", "room")
                .navigation()
        }
        textName.text = otherUser.nick_name
        textId.text = "ID：" + otherUser.uid
        // A non-empty special_uid replaces the plain uid in the ID text.
        if (otherUser.special_uid != "") {
            textId.text = "ID:" + otherUser.special_uid
        }
        // The follow label and the follow icon both depend on is_follow; the icon is visible only
        // when is_follow is 1.
        mMenuView.findViewById<TextView>(R.id.textDialogGuanzhu).text =
            when (otherUser.is_follow) {
                1 -> "关注"
                else -> "已关注"
            }
        //关注状态
        mMenuView.findViewById<ImageView>(R.id.iv_follow_ic).visibility =
            when (otherUser.is_follow) {
                1 -> View.VISIBLE
                else -> View.GONE
            }

        // The mute and microphone labels come from the user's status flags; their click handlers
        // are given these views.
        mMenuView.findViewById<TextView>(R.id.textDialogJinyan).text =
            if (otherUser.user_world_status == 1) "禁言" else "解禁"
        textDialogBimai.text = if (otherUser.user_micro_status == 1) "闭麦" else "开麦"
        // Hides each level, charm and rank image whose URL is empty, so no placeholder is shown.
        when (!TextUtils.isEmpty(otherUser.contribution_level_image)) {
            true -> mMenuView.findViewById<View>(R.id.iv_dengji).visibility = View.VISIBLE
            else -> mMenuView.findViewById<View>(R.id.iv_dengji).visibility = View.GONE
        }
        when (!TextUtils.isEmpty(otherUser.charm_level_image)) {
            true -> mMenuView.findViewById<View>(R.id.iv_meili).visibility = View.VISIBLE
            else -> mMenuView.findViewById<View>(R.id.iv_meili).visibility = View.GONE
        }
        when (!TextUtils.isEmpty(otherUser.nobilitys_img)) {
            true -> mMenuView.findViewById<View>(R.id.iv_juewei).visibility = View.VISIBLE
            else -> mMenuView.findViewById<View>(R.id.iv_juewei).visibility = View.GONE
        }
        // A record_time of 0 or less hides the voice row; 12 shows it with the text "12s".
        mMenuView.findViewById<View>(R.id.ll_user_audio).visibility = when (otherUser.record_time > 0) {//是否显示语音
            true -> View.VISIBLE
            else -> View.GONE
        }
        mMenuView.findViewById<TextView>(R.id.tv_audio_time).text =
            otherUser.record_time.toString() + "s"
        loadImage(
            mMenuView.findViewById(R.id.iv_dengji),
            otherUser.contribution_level_image,
            R.mipmap.no_tu
        )
        loadImage(mMenuView.findViewById(R.id.iv_meili), otherUser.charm_level_image, R.mipmap.no_tu)
        loadImage(mMenuView.findViewById(R.id.iv_juewei), otherUser.nobilitys_img, R.mipmap.no_tu)

        // Calls unset or set depending on the flag read when clicked, then dismisses; the popup is
        // not rebuilt, so it cannot show a stale label afterwards.
        mMenuView.findViewById<View>(R.id.tv_set_super).setOnClickListener {
            if (otherUser.is_super_admin == 1) {
                getViewModel().unset_room_super_admin(rid, otherUser.uid.toString())
            } else {
                getViewModel().set_room_super_admin(rid, otherUser.uid.toString())
            }
            roomDialog.dismiss()
        }

        // Dismisses the popup first, then asks the view model to clear the gift count for this
        // user in this room.
        mMenuView.findViewById<View>(R.id.tv_clear_meilizhi).setOnClickListener {
            roomDialog.dismiss()
            getViewModel().cleargiftpricecount(rid, otherUser.uid.toString())
        }

        // Chooses the action by the button's current label text; if the text matches neither
        // label, the click only dismisses the popup.
        textDialogXiamai.setOnClickListener {
            if (textDialogXiamai.text.toString() == "下麦") {
                editXiamai(otherUser.uid.toString())
            } else if (textDialogXiamai.text.toString() == "上麦") {
                editShangmai(otherUser.uid.toString())
            }
            roomDialog.dismiss()
        }
        // The remaining buttons pass the activity, the user bean, the popup and the clicked view
        // on to their handler methods, which decide whether to dismiss.
        mMenuView.findViewById<View>(R.id.textDialogClose).setOnClickListener { view: View ->
            onDialogCloseClick(
                this,
                otherUser,
                roomDialog,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.llDialogGuanzhu).setOnClickListener { view: View ->
            onFollowClick(
                otherUser,
                this,
                roomDialog,
                view
            )
        }
        // The microphone handler also receives the label view itself along with the clicked view.
        textDialogBimai.setOnClickListener { view: View ->
            onMicroClick(
                textDialogBimai,
                this,
                otherUser,
                roomDialog,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.textDialogJinyan).setOnClickListener { view: View ->
            onWorldStatusClick(
                this,
                otherUser,
                roomDialog,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.textDialogTichu).setOnClickListener { view: View ->
            onKickClick(
                this,
                otherUser,
                roomDialog,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.tv_liaotian).setOnClickListener { view: View ->
            onChatClick(
                otherUser,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.textDialogSongli).setOnClickListener { view: View ->
            onGiftClick(
                roomDialog,
                otherUser,
                this,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.imgJubao).setOnClickListener { view: View ->
            onReportClick(
                this,
                otherUser,
                roomDialog,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.imgHome).setOnClickListener { view: View ->
            onHomeClick(
                roomDialog,
                otherUser,
                this,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.ll_ait).setOnClickListener { view: View ->
            onAitClick(
                this,
                otherUser,
                roomDialog,
                view
            )
        }
        mMenuView.findViewById<View>(R.id.iv_more).setOnClickListener { view: View ->
            onMoreClick(
                this,
                otherUser,
                roomDialog,
                view
            )
        }
        // The voice handler gets the popup's content view instead of the RoomDialog, so it has no
        // dialog it could dismiss.
        mMenuView.findViewById<View>(R.id.ll_user_audio).setOnClickListener { view: View ->
            onAudioClick(
                otherUser,
                mMenuView,
                view
            )
        }
    }

    /*
     * Runs room-admin actions on one user in a live room. showUserDialog3 builds an action sheet whose
     * labels depend on the caller's role and the target's mic, chat and seat state. Its listener sends
     * the chosen label to helper methods, and each helper calls a RoomViewModel request with the room
     * id rid. The seat and mic branches read the current text of buttons in the RoomDialog menu view,
     * so that view must already show the target's state before the sheet opens. Seat lookups read
     * mcListBean_old and mcList, and ClickUtil.canClick gates seat-up requests.
     */
    /**
     * Seat list whose first entry editXiamai treats as the host seat; while it is empty,
     * editXiamai falls back to room_owner_down_micro.
     */
    //@ 某人的文字

    private fun showUserDialog3(otherUser: OtherUserBean, roomDialog: RoomDialog) {
        val dialogView: View? = roomDialog.getmMenuView()
        val textDialogXiamai = dialogView?.findViewById<TextView>(R.id.textDialogXiamai)
        val textDialogBimai = dialogView?.findViewById<TextView>(R.id.textDialogBimai)
        // Each label names the action to offer: status 1 offers 闭麦 and any other value 开麦, and
        // user_world_status picks between 禁言 and 解禁 the same way.
        val bimaistr = if (otherUser.user_micro_status == 1) "闭麦" else "开麦"
        val jinyanstr = if (otherUser.user_world_status == 1) "禁言" else "解禁"
        // An otherUserType of 3 offers 上麦, and every other value, including null, offers 下麦.
        val xiamaistr = if (viewModel.otherUserType.value == 3) {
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
        ActionSheet.createBuilder(this@AdminRoomActivity, supportFragmentManager)
            .setCancelButtonTitle("取消")
            .setOtherButtonTitles(*items)
            .setCancelableOnTouchOutside(true)
            .setListener(sheetListener { index ->
                    when (items[index]) {
                        // the seat action follows the label currently shown on the dialog's seat button
                        "上麦"->{
                            // If the target is the room owner, charm is cleared instead of
                            // changing seats. Otherwise the seat button's text, not the sheet
                            // label, decides between taking the user down and seating them; any
                            // other text only dismisses the dialog.
                            if ("${otherUser.uid}" == viewModel.roomInfo.value?.room_owner_uid) {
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
                            if ("${otherUser.uid}" == viewModel.roomInfo.value?.room_owner_uid) {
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
                            viewModel.selectPost.value?.let {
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
            }).show()
    }

    /**
     * 上麦
     */
    internal fun editShangmai2(uid: String, postion:String) {
        // Finds the first seat with mc_status 2 and, if ClickUtil allows the click, seats uid at
        // the caller's postion rather than at that index. The loop stops at the first match even
        // when the click is refused. The !! throws if mc_list is null, and with no status-2 seat
        // nothing is sent.
        for (i in viewModel.mcListBean_old.value?.mc_list?.indices!!) {
            if (viewModel.mcListBean_old.value?.mc_list!![i].mc_status == 2) {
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
        for (i in viewModel.mcListBean_old.value?.mc_list?.indices!!) {
                if (viewModel.mcListBean_old.value?.mc_list!![i].mc_status == 2) {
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


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        imMsgListener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
        unreadCountReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
    }

    //RTM客户端
    //RTM房间频道
    //RTM开放频道

    //Agora Engine

    override fun finish() {
        super.finish()
        App.isStart=false
        try {
            if (mRtcEngine != null) {
                mRtcEngine!!.stopAudioMixing()
                mRtcEngine!!.setClientRole(CLIENT_ROLE_AUDIENCE)
                mRtcEngine!!.leaveChannel()
                RtcEngine.destroy()
                mRtcEngine = null
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        try {
            if (mRtmChannelRoom != null) {
                mRtmChannelRoom!!.leave(object : ResultCallback<Void?> {
                    override fun onSuccess(responseInfo: Void?) {
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                    }
                })
                mRtmChannelRoom!!.release()
                mRtmChannelRoom = null
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        try {
            if (mRtmChannelAll != null) {
                mRtmChannelAll!!.leave(object : ResultCallback<Void?> {
                    override fun onSuccess(responseInfo: Void?) {
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                    }
                })
                mRtmChannelAll!!.release()
                mRtmChannelAll = null
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        try {
            if (mRtmClient != null) {
                mRtmClient!!.logout(null)
                mRtmClient!!.release()
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        stopCountDownHander()
        RoomManager2.getInstance().micQuitRoom(rid)
        EventBus.getDefault().post(FirstEvent("", Const.XUANFUYINCANG))
        stopkeepLiveService()
    }

    //启动保持直播的前台服务
    private fun startKeepLiveService() {
        stopkeepLiveService()
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(Intent(this, RoomPlayService::class.java))
        } else {
            startService(Intent(this, RoomPlayService::class.java))
        }
    }

    private fun stopkeepLiveService() {
        if (isServiceExisted("com.jallabex.lib_base.RoomPlayService")) {
            stopService(Intent(this, RoomPlayService::class.java))
        }
    }

    /**
     * 拦截返回键：发送房间信息后回到主页，不关闭直播间
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(
                FirstEvent(
                    "指定发送",
                    Const.FANHUIZHUYE,
                    getViewModel().roomInfo.value
                )
            )
            ARouter.getInstance().build("/home/mainA").navigation()
            App.isTop = false
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    fun playVIPTX(txStr: String) {
        if (txStr.length>0&&txStr.contains(".svga")) {
            try {
                SVGAParser(this)
                    .decodeFromURL(URL(txStr),
                        object : SVGAParser.ParseCompletion {
                            override fun onError() {
                            }

                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                this@AdminRoomActivity.mDataBinding.svgaImage.setVideoItem(videoItem)
                                this@AdminRoomActivity.mDataBinding.svgaImage.loops = 1
                                this@AdminRoomActivity.mDataBinding.svgaImage.stepToFrame(1, true)
                                this@AdminRoomActivity.mDataBinding.svgaImage.callback = object : SVGACallback {
                                    override fun onPause() {
                                    }

                                    override fun onFinished() {
                                    }

                                    override fun onRepeat() {
                                    }

                                    override fun onStep(frame: Int, percentage: Double) {
                                    }
                                }
                            }

                        })
            } catch (e: java.lang.Exception) {
            }
        }
        else if (txStr.length>0&&txStr.contains(".mp4")) {
            val call = OkHttpUtils.get()
                .url(txStr)
                .build()
            val downloadFilePath = this.cacheDir.absolutePath
            val downloadFileName = txStr.substring(txStr.lastIndexOf("/"))
            call.execute(object : FileCallBack(downloadFilePath, downloadFileName) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.d("sssssssssss", e.toString())
                }

                override fun onResponse(response: File?, id: Int) {
                    if (response != null) {
                        findViewById<AnimView>(R.id.animView).startPlay(response)
                    }
                }

            })
        }
    }

    open fun showServerSVG(giftUrl: String,svgaImageView: SVGAImageView) {
        if(!showTeXiao()){
            return
        }
        if(giftUrl.length==0){
            return
        }
        val parser = SVGAParser(this)
        if (svgList.size == 0) {
            svgList.add(giftUrl)
            playServerSVG(parser,svgaImageView)
        } else {
            svgList.add(giftUrl)
        }
    }

    open fun playServerSVG(parser: SVGAParser,svgaImageView: SVGAImageView) {
        if (svgList.size > 0 && svgList[0].contains(".svga")) {
            try {
                parser.decodeFromURL(URL(svgList[0]), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaImageView.setVideoItem(videoItem)
                        svgaImageView.loops = 1
                        svgaImageView.stepToFrame(0, true)
                        svgaImageView.callback = object : SVGACallback {
                            override fun onPause() {
                            }

                            //播放完成后播放队列中的下一个特效
                            override fun onFinished() {
                                if (svgList.size > 0) {
                                    svgList.removeAt(0)
                                }
                                if (svgList.size > 0) {
                                    playServerSVG(parser, svgaImageView)
                                }
                            }

                            override fun onRepeat() {
                            }

                            override fun onStep(frame: Int, percentage: Double) {
                            }
                        }
                    }

                    override fun onError() {
                        if (svgList.size > 0) {
                            svgList.removeAt(0)
                        }
                        if (svgList.size > 0) {
                            playServerSVG(parser, svgaImageView)
                        }
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
        else if (svgList.size > 0 && svgList[0].contains(".mp4")) {
            val call = OkHttpUtils.get()
                .url(svgList[0])
                .build()
            val downloadFilePath = this.cacheDir.absolutePath
            val downloadFileName = svgList[0].substring(svgList[0].lastIndexOf("/"))
            call.execute(object : FileCallBack(downloadFilePath, downloadFileName) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    if (svgList.size > 0) {
                        svgList.removeAt(0)
                    }
                    if (svgList.size > 0) {
                        playServerSVG(SVGAParser(this@AdminRoomActivity), svgaImageView)
                    }
                }

                override fun onResponse(response: File?, id: Int) {
                    if (response != null) {
                        findViewById<AnimView>(R.id.animView).startPlay(response)
                    }
                }
            })
        }
    }

    private fun initAnimView() {
        findViewById<AnimView>(R.id.animView).setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {

            }

            override fun onVideoComplete() {
                if (svgList.size > 0) {
                    svgList.removeAt(0)
                }
                if (svgList.size == 0) {
                    return
                }
                val parser = SVGAParser(this@AdminRoomActivity)
                playServerSVG(parser, mDataBinding.svgaImage)
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                //这里可以进行一些配置的修改，详情请查看AnimConfig类
                return super.onVideoConfigReady(config)
            }

            override fun onVideoStart() {

            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

            }

            override fun onVideoDestroy() {

            }
        })
    }

    //隐藏显示私信
    fun showMessage(isSHow: Boolean) {
        findViewById<FrameLayout>(R.id.fl_mmmmmmmmmmm).visibility = if (isSHow) View.VISIBLE else View.GONE
        //跳转消息
        findViewById<LinearLayout>(R.id.gf).setOnClickListener {
            ARouter.getInstance().build("/home/message3").navigation()
        }
    }

    private fun initUnreadCountReceiver() {
        unreadCountReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val unreadCount = intent.getLongExtra("unread_count_extra", 0)
                LogUtils.e(unreadCount)
                if (unreadCount > 0) findViewById<ImageView>(R.id.tv_unhed).visibility = View.VISIBLE else findViewById<ImageView>(R.id.tv_unhed).visibility = View.GONE
            }
        }

        // 创建IntentFilter并设置它的广播类型
        val intentFilter = IntentFilter().apply {
            addAction("conversation_unread_count_action")
        }

        // 注册广播接收器
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(unreadCountReceiver!!, intentFilter)
    }

    fun showRTM(message: String) {
        runOnUiThread{
            try {
                mDataBinding.llAdd.visibility =View.GONE
                //判断是否为刷新礼物或者是进入房间
                if (message=="0"){
                    mDataBinding.ivBl.visibility =View.VISIBLE
                    getMicConfigList()
                }else if (message=="1"){
                    getUserInfo(3)
                }else if (message=="xizhuang"){
                    showHitTip(3)
                } else if (message=="mai"){
                    showHitTip(4)
                } else if (message=="leave"){
                    getAuthenticationInfo4(0)
                } else if (message=="gg"){
                    this.mDataBinding.tvGg.getHor()
                    getAuthenticationInfo5(0)
                } else if (message=="toinfo"){
                }else if (message=="huiti"){
                    finish()
                }else if (message.contains("effect")){
                    findViewById<AnimView>(R.id.animView2).stopPlay()
                    showAdminFly(message)
                }
                else if (message.contains("svg")){
                    showAdminFly(message)
                } else if (message!=""){
                    mDataBinding.llAdd.visibility =View.VISIBLE
                } else {
                    mDataBinding.llAdd.visibility =View.VISIBLE
                }
            }catch (e:Exception){

            }
        }
    }

    private fun initRTM() {
        //RTM频道消息监听接口
        val mRtmChanneRoomlListener: RtmChannelListener = object : RtmChannelListener {
            //RTM消息接收
            override fun onMessageReceived(rtmMessage: RtmMessage?, fromMember: RtmChannelMember?) {
                if (rtmMessage != null) {
                    runOnUiThread { handleRtmMessage(rtmMessage.text, this@AdminRoomActivity) }
                    try {
                        val str = JSONObject(rtmMessage.text).getString("content")
                        showRTM(str)
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            //RTM成员加入
            override fun onMemberJoined(member: RtmChannelMember?) {
            }

            //RTM成员离开
            override fun onMemberLeft(member: RtmChannelMember?) {
            }

            //RTM频道属性变化
            override fun onAttributesUpdated(attributeList: MutableList<RtmChannelAttribute>?) {

            }

            //RTM频道人数变化
            override fun onMemberCountUpdated(memberCount: Int) {

            }
        }
        val mRtmChanneAlllListener: RtmChannelListener = object : RtmChannelListener {
            //RTM消息接收
            override fun onMessageReceived(rtmMessage: RtmMessage?, fromMember: RtmChannelMember?) {
                if (rtmMessage != null) {
                    runOnUiThread { handleRtmMessage(rtmMessage.text, this@AdminRoomActivity) }
                    try {
                        val str = JSONObject(rtmMessage.text).getString("content")
                        showRTM(str)
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            //RTM成员加入
            override fun onMemberJoined(member: RtmChannelMember?) {
            }

            //RTM成员离开
            override fun onMemberLeft(member: RtmChannelMember?) {
            }

            //RTM频道属性变化
            override fun onAttributesUpdated(attributeList: MutableList<RtmChannelAttribute>?) {

            }

            //RTM频道人数变化
            override fun onMemberCountUpdated(memberCount: Int) {

            }
        }

        //RTM客户端消息监听接口
        val mRtmClienlListener: RtmClientListener = object : RtmClientListener {
            //RTM消息接收
            override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
                if (message != null) {
                    try {
                        val str = JSONObject(message.text).getString("content")
                        showRTM(str)
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            //RTM状态改变监听接口
            override fun onConnectionStateChanged(state: Int, reason: Int) {
            }

            //RTM用户在线状态变化
            override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>?) {
            }

            //RTM场景token过期监听
            override fun onTokenExpired() {

            }

            //RTM场景token即将过期监听
            override fun onTokenPrivilegeWillExpire() {
            }
        }

        //登陆RTM信令频道
        if (mRtmClient == null){
            mRtmClient = RtmClient.createInstance(this, RTCAppId,mRtmClienlListener)
            mRtmClient?.login(RTMToken,userID,object : ResultCallback<Void?>{
                override fun onSuccess(responseInfo: Void?) {
                    try{
                        mRtmChannelAll = mRtmClient?.createChannel("123456789",mRtmChanneAlllListener)
                        mRtmChannelAll?.join(object : ResultCallback<Void?> {
                            override fun onSuccess(responseInfo: Void?) {
                            }

                            override fun onFailure(errorInfo: ErrorInfo?) {
                                LogUtils.e(errorInfo.toString())
                            }
                        })
                        mRtmChannelRoom = mRtmClient?.createChannel(rid,mRtmChanneRoomlListener)
                        mRtmChannelRoom?.join(object : ResultCallback<Void?> {
                            override fun onSuccess(responseInfo: Void?) {
                            }

                            override fun onFailure(errorInfo: ErrorInfo?) {
                                LogUtils.e(errorInfo.toString())
                            }
                        })
                    }catch (e:java.lang.Exception){

                    }
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    showToast("登录RTM失败，请重新打开直播间...")
                }
            })
        }
    }

    /*
     * Drives a live room screen from pushed JSON text messages. Each message is first parsed into a
     * generic envelope to read its numeric code, then parsed again into the type that code needs.
     * Depending on the code, it updates view-model LiveData, shows or hides views by id, adds rows to
     * the chat adapter, queues barrage items, posts parsed objects on EventBus, or closes the screen.
     * The message handler and the countdown methods share the PK countdown state through handlerNum,
     * isStartHandler and mHandler. Any exception thrown while handling a message is logged, and that
     * message is dropped.
     */

    //handler 用于 倒计时

    /**
     * Single entry point for room push messages. Inside apply, bare members such as viewModel, rid
     * and findViewById resolve against the passed activity.
     */
    private fun handleRtmMessage(message: String, activity: AdminRoomActivity) {
        //相当于一个广播的入口
        activity.apply {
            message.toString().log2()
            try {
            // The envelope is read only for code and data. Most cases parse the whole message
            // again into their own type, while 210, 331 and 333 parse bean.data.toString()
            // instead.
            var bean = Gson().fromJson(message, SocketBean::class.java)
            when(bean.code){

                // Posts the online count with postValue, which delivers the value to LiveData
                // observers on the main thread.
                210->{
                    var onlineNumbean =
                        Gson().fromJson(bean.data.toString(), SocketNumBean::class.java)
                    viewModel.onilneNum.postValue(onlineNumbean.onilne_num.toString())
                }
                209->{
                    LogUtils.d(bean.data.toString())
                    var gson =
                        Gson().fromJson(message, SocketOpenRed::class.java)
                    // Shows the image on every 209 message and does not look at any count.
                    findViewById<ImageView>(R.id.imgHongBao).visibility =View.VISIBLE
                }
                240->{
                    var gson =
                        Gson().fromJson(message, SocketOpenRedCount::class.java)
                    // A count of 0 or less hides the image; for example, count 0 gives GONE and
                    // count 3 gives VISIBLE.
                    if(gson.data.count>0) {
                        findViewById<ImageView>(R.id.imgHongBao).visibility = View.VISIBLE
                    }else{
                        findViewById<ImageView>(R.id.imgHongBao).visibility = View.GONE
                    }
                }

                311->{
                    // finish() only schedules the close, so the event post, UserManager.layout()
                    // and the navigation to the login route still run in this call.
                    finish()
                    Log.i("imsdk", "success");
                    //清除登录信息 EventBus 发通知
                    EventBus.getDefault().post(
                        FirstEvent(
                            "指定发送",
                            Const.LOGOUT
                        )
                    )
                    UserManager.layout()
                    ARouter.getInstance().build("/login/mainA")
                        .withInt("sign", 0)
                        .navigation()
                }
                388->{
                    finish()
                }
                //PK开始于刷新数据
                220->{
                    var gson = Gson().fromJson(message, SocketPKBean::class.java)
                    // An is_close of 1 starts or refreshes an active PK. Any other value runs the
                    // end sequence.
                    if(gson.data.is_close==1) {
                        //将handler时间设置为回调时间
                        handlerNum = gson.data.end_seconds
                        //如果倒计时还没开始  则从新开始
                        if (!isStartHandler) {
                            // Keeps a second message chain off mHandler while one is already
                            // counting. The new handlerNum is picked up by the running chain.
                            countDownHander()
                        }
                        findViewById<TextView>(R.id.pk_theme).text = gson.data.pk_theme
                        viewModel.loadMcListInfo(rid, gson.data)

                        //打开顶部PK图标
                        findViewById<ImageView>(R.id.iv_pk_center).visibility = View.VISIBLE
                        //显示底部PK控件
                        findViewById<View>(R.id.pk_view).visibility = View.VISIBLE
                        //管理员显示结束PK
                        if (isManager || isFangzhu) {
                            findViewById<ImageView>(R.id.iv_pk_finish).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.tv_pk_left_value).text = gson.data.group_a_value
                        findViewById<TextView>(R.id.tv_pk_right_value).text = gson.data.group_b_value
                        gson.data.is_pk=1
                        // Both values are strings that are truncated to whole numbers; for
                        // example, "12.5" and "30" become 12 and 30. A non-numeric value throws
                        // and is caught by the outer catch.
                        findViewById<PKProgressBar>(R.id.pk_progress).setAnimProgress(
                            gson.data.group_a_value.toFloat()
                                .toLong(),
                            gson.data.group_b_value.toFloat()
                                .toLong()
                        )
                    }else{
                        //结束PK
                        findViewById<ImageView>(R.id.iv_pk_finish).visibility=View.GONE
                        //修改推送数据 结束状态
                        gson.data.is_pk=3
                        //关闭handler
                        stopCountDownHander()
                        //跟新数据
                        viewModel.loadMcListInfo(rid, gson.data)
                        // A new Handler() binds to the looper of the calling thread. This delayed
                        // block is not on mHandler, so stopCountDownHander does not cancel it.
                        // After 10000 ms it hides the PK views and reloads with is_pk 2, following
                        // the immediate reload with is_pk 3.
                        Handler().postDelayed({
                            findViewById<ImageView>(R.id.iv_pk_finish).visibility=View.GONE
                            findViewById<ImageView>(R.id.iv_pk_center).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_right_pk).visibility = View.GONE
                            //关闭底部PK控件
                            findViewById<View>(R.id.pk_view).visibility = View.GONE
                            gson.data.is_pk=2
                            viewModel.loadMcListInfo(rid, gson.data)
                        },10000)

                    }
                }

                230->{
                    val red = Gson().fromJson(message, SocketGiveBackRed::class.java)
                    // Opens a dialog for every 230 message, with no check for one already showing.
                    GiveBackRedPacketDialog(this,red.data).show()
                }

                306->{
                    var giftalltbean = Gson().fromJson(
                        message,
                        SocketSendBeanAll::class.java
                    )
                    var pushBean = PushBean()
                    pushBean.type2 = "gift"
                    pushBean.sendBeanAllSub = giftalltbean.data
                    // Delays the barrage add by 1000 ms. The item is added only if the adapter
                    // exists when the delay ends.
                    findViewById<BarrageView>(R.id.barrage_view).postDelayed({
                        if (null!=mBarrageViewAdapter){
                            mBarrageViewAdapter?.add(pushBean)
                        }
                    },1000)
                }

                304->{
                    var openbean = Gson().fromJson(message, SocketOpenBoxBean::class.java)
                    // Compares as strings, so the local uid is converted before the check.
                    if (openbean.data.user_info.uid==UserManager.user.uid.toString()){
                        // Changes fields on the current value in place and does nothing if the
                        // value is null. Because the LiveData value is not reassigned, observers
                        // are not notified.
                        viewModel.roomUserVip.value?.nobilitys_img =openbean.data.user_info.nobility_image
                        viewModel.roomUserVip.value?.charm_level_image = openbean.data.user_info.charm_image
                        viewModel.roomUserVip.value?.contribution_level_image = openbean.data.user_info.contribution_image
                    }
                    var messageBean = RoomMessageBean()
                    messageBean.messageType=Const.ROOM_CHAT_PUBLIC_OPEN_BOX
                    messageBean.open_box=openbean.data
                    // Only this path sets a message text; the 303 path adds the same row type
                    // without one.
                    messageBean.message="全服"
                    roomMessageAdapter.data.add(messageBean)
                    roomMessageAdapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rv_msg).smoothScrollToPosition(roomMessageAdapter.data.size)
                    //开箱结果同时以弹幕展示
                    try {
                        var pushBean = PushBean()
                        pushBean.type2 = "award"
                        pushBean.socketOpenBean = openbean.data
                        findViewById<BarrageView>(R.id.barrage_view).postDelayed({
                            if (null!=mBarrageViewAdapter){
                                mBarrageViewAdapter?.add(pushBean)
                            }
                        },1000)
                    } catch (e: Exception) {
                    }
                }
                303->{
                    var openbean = Gson().fromJson(message, SocketOpenBoxBean::class.java)
                    // isShowRoomMessage returns true for every code, so a 303 message always adds
                    // the row.
                    if(isShowRoomMessage(Const.ROOM_CHAT_PUBLIC_OPEN_BOX)) {
                        var messageBean = RoomMessageBean()
                        messageBean.messageType=Const.ROOM_CHAT_PUBLIC_OPEN_BOX
                        messageBean.open_box=openbean.data
                        this.roomMessageAdapter.data.add(messageBean)
                        roomMessageAdapter.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.rv_msg).smoothScrollToPosition(roomMessageAdapter.data.size)
                    }
                }
                330->{
                    var pushBean = PushBean()
                    // Carries only the type2 tag and no data.
                    pushBean.type2 = "juewei"
                    findViewById<BarrageView>(R.id.barrage_view).postDelayed({
                        if (null!=mBarrageViewAdapter){
                            mBarrageViewAdapter?.add(pushBean)
                        }
                    },1000)
                }
                331->{
                    var gson = Gson().fromJson(
                        bean.data.toString(),
                        MonsterInfoBean::class.java
                    )
                    // Codes 331 and 333 both parse the envelope data and post a MonsterInfoBean.
                    // Codes 332 and 334 parse the full message and post its data field.
                    // Subscribers registered for those types receive them.
                    EventBus.getDefault().post(gson)

                }
                332->{
                    var gson = Gson().fromJson(
                        message,
                        SocketMonsterUserBean::class.java
                    )
                    EventBus.getDefault().post(gson.data)
                }
                333->{
                    var gson = Gson().fromJson(
                        bean.data.toString(),
                        MonsterInfoBean::class.java
                    )
                    EventBus.getDefault().post(gson)
                }
                334->{
                    LogUtils.e(bean.data.toString())
                    var gson = Gson().fromJson(
                        message,
                        SocketMonsterPublic::class.java
                    )
                    EventBus.getDefault().post(gson.data)

                }
                301->{
                    var mcSopen = Gson().fromJson(message, SocketMicBean::class.java)
                    // The old value is replaced first, and the flat list is then built from it. If
                    // the data is null, the !! throws and the outer catch drops the message.
                    viewModel.mcListBean_old.value=mcSopen.data
                    // Puts the host first, then the mic entries; for example, a host plus 8 mics
                    // gives 9 items with the host at index 0.
                    var arr = ArrayList<McInfo>()
                    arr.add(viewModel.mcListBean_old.value!!.host_info)
                    arr.addAll(viewModel.mcListBean_old.value!!.mc_list)
                    viewModel.mcListBean.value=arr
                }

                302->{
                    var giftSend = Gson().fromJson(message, SocketSendBean::class.java)
                    // An empty data list gives the range 0..-1, which has no steps, but the notify
                    // and scroll below still run.
                    for (i in 0..(giftSend.data.size-1)){
                        var messageBean = RoomMessageBean()
                        messageBean.messageType=Const.ROOM_CHAT_PUBLIC_SEND_GIFT
                        messageBean.send_gift=giftSend.data[i]
                        roomMessageAdapter.data.add(messageBean)
                        if (giftSend.data[i].send_user_info.uid==UserManager.user.uid.toString()){
                            viewModel.roomUserVip.value?.nobilitys_img=giftSend.data[i].send_user_info.nobility_image
                            viewModel.roomUserVip.value?.charm_level_image=giftSend.data[i].send_user_info.charm_image
                            viewModel.roomUserVip.value?.contribution_level_image=giftSend.data[i].send_user_info.contribution_image
                        }
                        //获取礼物动画链接
                        val url = giftSend.data[i].play_image
                        // TextUtils.equals handles null. Type "2" plays the animation at
                        // play_image, type "1" runs the fly animation, and any other type only
                        // adds the chat row.
                        if(TextUtils.equals(giftSend.data[i].gift_type,"2")){
                            showServerSVG(url,mDataBinding.svgaImage)
                        }else if(TextUtils.equals(giftSend.data[i].gift_type,"1")){
                            setFlyAnimate(giftSend.data[i])
                        }
                    }
                    // Notifies once after the loop, not once per gift.
                    roomMessageAdapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rv_msg).smoothScrollToPosition(roomMessageAdapter.data.size)
                }

            }
            } catch (e: Exception) {
                // Catches parse errors and view or adapter failures from every case alike, and
                // only logs them.
                e.toString().log2()
            }

        }

    }
    /**
     * 开始倒计时
     */
    fun countDownHander(){
        // Queues message 1 for one second later. The countdown step itself is handled by whatever
        // processes what == 1 on mHandler.
        mHandler.sendEmptyMessageDelayed(1,1000)
    }
    fun stopCountDownHander(){
        //清空handler
        mHandler.removeCallbacksAndMessages(null)
        //时间设置为结束
        findViewById<TextView>(R.id.tv_pk_time).text="已结束"
        findViewById<TextView>(R.id.tv_pk_end_time).text="已结束"
        // Resetting this lets the next active 220 message start a fresh countdown.
        isStartHandler=false
    }

    /**
     * Ignores its argument and always returns true, so the 303 gate never filters anything.
     */
    fun isShowRoomMessage(code: String): Boolean {
        return true
    }

    private fun initDataCallback(flag: Boolean) {
    }
    private fun showTopRightCallback(view: View) {
    }
    private fun startObserveCallback(value: Any) {
    }
    fun upMcCommon() {
    }
}
