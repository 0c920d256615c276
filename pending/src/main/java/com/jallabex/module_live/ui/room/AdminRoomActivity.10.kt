/*
 * Drives a live room screen from pushed JSON text messages. Each message is first parsed into a
 * generic envelope to read its numeric code, then parsed again into the type that code needs.
 * Depending on the code, it updates view-model LiveData, shows or hides views by id, adds rows to
 * the chat adapter, queues barrage items, posts parsed objects on EventBus, or closes the screen.
 * The message handler and the countdown methods share the PK countdown state through handlerNum,
 * isStartHandler and mHandler. Any exception thrown while handling a message is logged, and that
 * message is dropped.
 */
package com.jallabex.module_live.ui.room

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.socket.SocketBean
import com.jallabex.lib_base.socket.SocketGiveBackRed
import com.jallabex.lib_base.socket.SocketMicBean
import com.jallabex.lib_base.socket.SocketNumBean
import com.jallabex.lib_base.socket.SocketOpenBoxBean
import com.jallabex.lib_base.socket.SocketOpenRed
import com.jallabex.lib_base.socket.SocketOpenRedCount
import com.jallabex.lib_base.socket.SocketPKBean
import com.jallabex.lib_base.socket.SocketSendBean
import com.jallabex.lib_base.socket.SocketSendBeanAll
import com.jallabex.lib_base.util.log2
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.MonsterInfoBean
import com.jallabex.module_live.model.PushBean
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.model.SocketMonsterPublic
import com.jallabex.module_live.model.SocketMonsterUserBean
import com.jallabex.module_live.ui.hongbao.GiveBackRedPacketDialog
import com.jallabex.module_live.view.PKProgressBar
import com.orient.tea.barragephoto.adapter.BarrageAdapter
import com.orient.tea.barragephoto.ui.BarrageView
import org.greenrobot.eventbus.EventBus

open class AdminRoomActivity:BaseDataBindingActivity<RoomViewModel,ActivityAdminHome1Binding>() {

    /**
     * Stays null until it is assigned. Every barrage add below checks it for null inside the
     * delayed block, so the check happens when the block runs, not when it is posted.
     */
    private var mBarrageViewAdapter: BarrageAdapter<PushBean>? = null

    /**
     * Built with the activity as its argument. The gift and box cases add rows to its data list
     * directly and then call notifyDataSetChanged.
     */
    var roomMessageAdapter= RoomMessageAdapter(this)

    //handler 用于 倒计时
    private var handlerNum = 60
    /**
     * Drives the countdown. countDownHander queues message 1 on it, and stopCountDownHander clears
     * everything queued on it.
     */
    private val mHandler: Handler

    /**
     * Single entry point for room push messages. Inside apply, bare members such as viewModel, rid
     * and findViewById resolve against the passed activity.
     */
    private fun handleRtmMessage(message: String, activity: AdminRoomActivity) {
        //相当于一个广播的入口
        activity.apply {
            log2(message.toString())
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
                            "102"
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
                    messageBean.messageType="60002"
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
                    if(isShowRoomMessage("60002")) {
                        var messageBean = RoomMessageBean()
                        messageBean.messageType="60002"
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
                        messageBean.messageType="60003"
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
                log2(e.toString())
            }

        }

    }
    /**
     * Read by case 220 to decide whether to start a countdown. stopCountDownHander resets it to
     * false.
     */
    private var isStartHandler=false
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
