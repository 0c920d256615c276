/*
 * Turns room results into screen updates for a live chat room. These results include room info,
 * VIP data, the rank list, mic lists, box flags and collection changes. Each private helper reacts
 * to one result by changing views found by id. Helpers also add to the shared message list or send
 * messages through the RoomManager2 singleton. Room messages go out as Gson JSON of a
 * RoomMessageBean, and private messages as fixed code strings. Most helpers work on the
 * AdminRoomActivity passed to them, not on this, and read its viewModel, rid, userID and
 * roomMessageAdapter.
 */
package com.jallabex.module_live.ui.room

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.model.IsOpenBean
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomImgAdapter
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.dialog.SelectPeopleUpVideoDialog
import com.jallabex.module_live.model.BoxZPListBean
import com.jallabex.module_live.model.EmojiDetailBean
import com.jallabex.module_live.model.OpenCCLBean
import com.jallabex.module_live.model.OtherUserBean
import com.jallabex.module_live.model.RankListBean
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.model.RoomMultipleItem
import com.jallabex.module_live.model.RoomUserList
import com.jallabex.module_live.model.RoomUserVip
import com.jallabex.module_live.model.UserWorldStatus
import com.jallabex.module_live.sealmicandroid.RoomManager2
import com.jallabex.module_live.ui.baoxiang3.BaoXiangPopWindow33
import com.jallabex.module_live.ui.baoxiang6.BaoXiangPopWindow6
import com.jallabex.module_live.ui.caicaile.CCLPopWindow
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import org.greenrobot.eventbus.EventBus

open class AdminRoomActivity : BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {
    /**
     * Message list shared by every helper that posts chat lines, built with this activity as its
     * context. Helpers add to its data list directly and then call notifyDataSetChanged, so the
     * whole list redraws on each new line.
     */
    var roomMessageAdapter = RoomMessageAdapter(this)

    /**
     * Sends a typed room message: s goes into bean.type, not into the message text. The
     * contribution level image is attached only when the view model already holds a roomUserVip
     * value. The bean is broadcast and then added to the local list, and rv_msg scrolls to the new
     * size.
     */
    private fun sendTypedMessage(activity: AdminRoomActivity, s: String) {
        val bean = RoomMessageBean()
        bean.messageType = "60011"
        bean.nickName = UserManager.getUser().nick_name
        bean.user_id = UserManager.getUser().uid.toString() + ""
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
        EventBus.getDefault().post(FirstEvent(s, "108"))
    }

    private fun onCancelSuccessEvent(s: String) {
        EventBus.getDefault().post(FirstEvent(s, "109"))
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
    private fun showBoxPopup(activity: AdminRoomActivity, list: ArrayList<Any>) {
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
        bean.setMessage("进入了直播间")
        bean.messageType = "60001"
        bean.nickName = UserManager.getUser().nick_name
        bean.user_id = UserManager.getUser().uid.toString() + ""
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
                .setText(UserManager.getUser().nick_name + "进入直播间")
            val bean1 = RoomMessageBean()
            bean1.messageType = "60009"
            bean1.user_id = UserManager.getUser().uid.toString() + ""
            bean1.nickName = UserManager.getUser().nick_name
            bean1.setMessage(vip.tw_play_image)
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
            bean1.messageType = "60007"
            bean1.user_id = UserManager.getUser().uid.toString() + ""
            bean1.setMessage(vip.zq_play_image)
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
        bean.nickName = UserManager.getUser().nick_name
        bean.user_id = UserManager.getUser().uid.toString() + ""
        bean.setMessage("取消收藏了本房间")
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
        bean.nickName = UserManager.getUser().nick_name
        bean.user_id = UserManager.getUser().uid.toString() + ""
        bean.setMessage("收藏了本房间")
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
            .sendPrivateMessage(s, "700009")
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
        val list1 = ArrayList<Any>()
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
            .sendPrivateMessage(s, "700001")
    }

    private fun sendPrivate700002(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, "700002")
    }

    private fun sendPrivate700003(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, "700003")
    }

    private fun sendPrivate700004(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, "700004")
    }

    private fun sendPrivate700005(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, "700005")
    }

    private fun sendPrivate700008(s: String) {
        RoomManager2.getInstance()
            .sendPrivateMessage(s, "700008")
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
}
