/*
 * Runs the room screen's gift-emoji broadcast, its event-bus reactions and the profile popup for a
 * chosen user. showGifEmoji plays the emoji on the current user's seat views and sends it to the
 * room as a chat message. When the result flag is set, it also adds a result line to the message
 * list three seconds later. The popup opens in two steps: setOtherDataDialog or setVedioDialog
 * picks a type number, then showUserDialog requests the user and stores that type in
 * otherUserType. showUserDialog2 reads that type back while it fills the popup and wires every
 * button to its click handler.
 */
package com.jallabex.module_live.ui.room

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.view.RoomDialog
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomGiftCoverAdapter
import com.jallabex.module_live.adapter.RoomMessageAdapter
import com.jallabex.module_live.databinding.ActivityAdminHome1Binding
import com.jallabex.module_live.model.EmojiDetailBean
import com.jallabex.module_live.model.OtherUserBean
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.sealmicandroid.RoomManager2
import com.jallabex.module_live.view.CustomMaiWeiView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// This file shows part 7 of the class AdminRoomActivity: the gift emoji broadcast,
// the event receiver, and the dialog for another user's profile with its click actions.
// Members declared in other parts of the class that this part uses:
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
open class AdminRoomActivity :
    BaseDataBindingActivity<RoomViewModel, ActivityAdminHome1Binding>() {
    /**
     * Holds the room's message list; showGifEmoji appends to its data only from inside
     * runOnUiThread.
     */
    var roomMessageAdapter = RoomMessageAdapter(this)
    /**
     * Seat entries; an entry at index i is paired with mcViews[i], so both lists must stay the
     * same length and order.
     */
    private var mcList = ArrayList<McInfo>()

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
        roomMessageBean.messageType = "60005"
        roomMessageBean.user_id = UserManager.getUser().uid.toString()
        roomMessageBean.nickName = UserManager.getUser().nick_name.toString()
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
            "108" -> {
                // Tags "108" and "109" both forward event.msg as a private message and differ only
                // in the code passed with it.
                RoomManager2.getInstance().sendPrivateMessage(event.msg, "700006")
            }
            "109" -> {
                RoomManager2.getInstance().sendPrivateMessage(event.msg, "700007")
            }
            "106" -> {//refresh
                // Reloads room info for the current room, with an empty second argument.
                getViewModel().getRoomInfo(rid, "")
            }
            "113" -> {//gift_emoji
                // Hides the emoji panel before asking the view model for the emoji info named by
                // event.msg.
                findViewById<RelativeLayout>(R.id.rlEmoji).visibility = View.GONE
                getViewModel().get_room_emoji_info(event.msg)
            }
        }
    }

    /**
     * Seat views, read by index alongside mcList.
     */
    private var mcViews = ArrayList<CustomMaiWeiView>()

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
        (getViewModel() as RoomViewModel).otherUserType.setValue(type)
    }

    @SuppressLint("SetTextI18n")
    private fun showUserDialog2(otherUser: OtherUserBean) {
        // The value may be null or a number not handled below; in that case the more button keeps
        // its layout visibility.
        var type = (getViewModel() as RoomViewModel).otherUserType.getValue()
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

}
