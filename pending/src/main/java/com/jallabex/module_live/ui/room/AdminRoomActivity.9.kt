package com.jallabex.module_live.ui.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jallabex.lib_base.App
import com.jallabex.lib_base.RoomPlayService
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.util.isServiceExisted
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.sealmicandroid.RoomManager2
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc2.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import java.net.URL

public open class AdminRoomActivity : BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //RTM客户端
    var mRtmClient: RtmClient? = null
    //RTM房间频道
    var mRtmChannelRoom: RtmChannel? = null
    //RTM开放频道
    var mRtmChannelAll: RtmChannel? = null

    //Agora Engine
    private var mRtcEngine: RtcEngine? = null

    override fun finish() {
        super.finish()
        App.start=false
        try {
            if (mRtcEngine != null) {
                mRtcEngine!!.stopAudioMixing()
                mRtcEngine!!.setClientRole(CLIENT_ROLE_AUDIENCE)
                mRtcEngine!!.leaveChannel()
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
        EventBus.getDefault().post(FirstEvent("", "107"))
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
        if (isServiceExisted(this, "com.yuyin.lib_base.RoomPlayService")) {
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
                    "105",
                    getViewModel().roomInfo.value
                )
            )
            ARouter.getInstance().build("/home/mainA").navigation()
            App.top = false
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    private var unreadCountReceiver: BroadcastReceiver? = null

    val svgList: MutableList<String> = arrayListOf()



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
                    try {
                        val str = JSONObject(rtmMessage.text).getString("content")
                        showRTM(str)
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            //RTM成员加入
            override fun onMemberJoined(p0: RtmChannelMember?) {
            }

            //RTM成员离开
            override fun onMemberLeft(p0: RtmChannelMember?) {
            }

            //RTM频道属性变化
            override fun onAttributesUpdated(p0: MutableList<RtmChannelAttribute>?) {

            }

            //RTM频道人数变化
            override fun onMemberCountUpdated(p0: Int) {

            }
        }
        val mRtmChanneAlllListener: RtmChannelListener = object : RtmChannelListener {
            //RTM消息接收
            override fun onMessageReceived(rtmMessage: RtmMessage?, fromMember: RtmChannelMember?) {
                if (rtmMessage != null) {
                    try {
                        val str = JSONObject(rtmMessage.text).getString("content")
                        showRTM(str)
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            //RTM成员加入
            override fun onMemberJoined(p0: RtmChannelMember?) {
            }

            //RTM成员离开
            override fun onMemberLeft(p0: RtmChannelMember?) {
            }

            //RTM频道属性变化
            override fun onAttributesUpdated(p0: MutableList<RtmChannelAttribute>?) {

            }

            //RTM频道人数变化
            override fun onMemberCountUpdated(p0: Int) {

            }
        }

        //RTM客户端消息监听接口
        val mRtmClienlListener: RtmClientListener = object : RtmClientListener {
            //RTM消息接收
            override fun onMessageReceived(p0: RtmMessage?, p1: String?) {
                if (p0 != null) {
                    try {
                        val str = JSONObject(p0.text).getString("content")
                        showRTM(str)
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            //RTM状态改变监听接口
            override fun onConnectionStateChanged(p0: Int, p1: Int) {
            }

            //RTM用户在线状态变化
            override fun onPeersOnlineStatusChanged(p0: MutableMap<String, Int>?) {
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
            mRtmClient = RtmClient.createInstance(this, getRTCAppId(),mRtmClienlListener)
            mRtmClient?.login(getRTMToken(),userID,object : ResultCallback<Void?>{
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

}
