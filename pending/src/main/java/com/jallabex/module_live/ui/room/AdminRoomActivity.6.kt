package com.jallabex.module_live.ui.room

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.baoyz.actionsheet.ActionSheet
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jallabex.lib_base.adapter.PagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.CircularImage
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.EmojiBean
import com.jallabex.module_live.model.PushBean
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.ui.hongbao.SendRedPacketDialog
import com.jallabex.module_live.ui.room.emoji.EmojiFragment
import com.orient.tea.barragephoto.adapter.BarrageAdapter
import com.orient.tea.barragephoto.ui.BarrageView
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import io.agora.rtc2.RtcEngine
import me.relex.circleindicator.CircleIndicator
import org.json.JSONObject

class AdminRoomActivity : BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {

    var roomMessageAdapter = RoomMessageAdapter(this)

    private var mBarrageViewAdapter: BarrageAdapter<PushBean>? = null
    var mRtcEngine: RtcEngine? = null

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
                                    "700001" -> {
                                        //被踢出直播间
                                        showToast("你已被管理员踢出房间!")
                                        this@AdminRoomActivity.finish()
                                    }
                                    "700002" -> {
                                        //被设置禁言
                                        showToast("你已被管理员禁言")
                                    }
                                    "700003" -> {
                                        //被取消禁言
                                        showToast("你已被管理员解除禁言")
                                    }
                                    "700004" -> {
                                        //被设置禁麦
                                        biMai = true
                                        showToast("你已被管理员禁麦")
                                        try {
                                            if (mRtcEngine != null) {
                                                mRtcEngine!!.stopAudioMixing()
                                                mRtcEngine!!.enableLocalAudio(false)
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                    "700005" -> {
                                        //被取消禁麦
                                        biMai = false
                                        showToast("你已被管理员解除禁麦")
                                        try {
                                            if (mRtcEngine != null) {
                                                mRtcEngine!!.enableLocalAudio(false)
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                    "700006" -> {
                                        showToast("你被设置为管理员身份")
                                        viewModel.roomInfo.value?.enter_user_type = "2"
                                        findViewById<CircularImage>(R.id.imgAdd).visibility =
                                            if (isManager) View.VISIBLE else View.GONE
                                    }
                                    "700007" -> {
                                        showToast("你的管理员身份被取消")
                                        viewModel.roomInfo.value?.enter_user_type = "5"
                                        findViewById<CircularImage>(R.id.imgAdd).visibility =
                                            if (isManager) View.VISIBLE else View.GONE
                                    }
                                    "700008" -> {
                                        showToast("你被管理员下麦")
                                        bottomImgShow(false)
                                        downMcCommon()
                                    }
                                    "700009" -> {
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
                                            "60001" -> {
                                                roomMessageAdapter.data.add(new1)
                                                roomMessageAdapter.notifyDataSetChanged()
                                                findViewById<RecyclerView>(R.id.rv_msg)
                                                    .smoothScrollToPosition(
                                                        roomMessageAdapter.data.size
                                                    )
                                            }
                                            "60004" -> {
                                                if (isShowRoomMessage("60004")) {
                                                    roomMessageAdapter.data.add(new1)
                                                    roomMessageAdapter.notifyDataSetChanged()
                                                    findViewById<RecyclerView>(R.id.rv_msg)
                                                        .smoothScrollToPosition(
                                                            roomMessageAdapter.data.size
                                                        )
                                                }
                                            }

                                            //有人进入直播间
                                            "60009" -> {
                                                val jsonObj = JSONObject(String(msg.customElem.data))
                                                findViewById<TextView>(R.id.tv_enter_vip_name).text =
                                                    jsonObj.getString("nickName") + "进入直播间";
                                                try {
                                                    if (!this@AdminRoomActivity.isDestroyed) {
                                                        loadImage(
                                                            findViewById<ImageView>(R.id.iv_room_tw),
                                                            jsonObj.getString("message")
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
                                            "60007" -> {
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
                                            "60006" -> {
                                                /*清空公屏消息*/
                                                roomMessageAdapter.data.clear()
                                                roomMessageAdapter.notifyDataSetChanged()
                                            }
                                            "60005" -> {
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
                                            "60010" -> {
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
            })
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

}
