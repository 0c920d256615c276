/*
 * Shows a bottom-anchored dialog with a room's details, filled once at construction from the given
 * RoomInfoBean. The init block inflates the data-binding layout and pins the window to the bottom
 * at full width. initView then copies the bean's counts and texts into views and builds two
 * horizontal rows of at most three images each. Taps route to the room admin list, the gift wall
 * or a report page. Nothing is refreshed after construction, so new data needs a new dialog.
 */
package com.jallabex.module_live.ui.room

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomGiftCoverAdapter
import com.jallabex.module_live.databinding.DialogRoomDetailsBinding
import com.jallabex.module_live.model.RoomInfoBean
import com.jallabex.module_live.ui.room.setadmin.SetAdminActivity

class RoomDetailsDialog(var context: AdminRoomActivity, var roomInfoBean: RoomInfoBean) :
    Dialog(context) {

    lateinit var binding: DialogRoomDetailsBinding
        private set

    /**
     * Runs during construction after the constructor properties are assigned, so roomInfoBean is
     * already available to initView.
     */
    init {
        initDialog()
    }

    private fun initDialog() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_room_details,
            null,
            false
        )
        setContentView(binding.root)

        /*设置弹窗位置*/
        val window = window
        // A null window makes this cast throw, so the later window!! is only reached when a window
        // exists.
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM//底部
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        // A transparent background lets the layout's own background show in place of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)

        initView()
    }

    private fun initView() {
        //房间封面
        GlideUtil.loadImglogo(context, roomInfoBean.room_cover, binding.roomCover)

        //房间名
        binding.tvNickname.text = roomInfoBean.room_name
        //是否收藏
        if (roomInfoBean.is_collect == 1) {
            binding.imgCollection.isSelected = true
            binding.imgCollection.text = "已收藏"
        } else {
            // Any value other than 1, including 0, shows the uncollected state.
            binding.imgCollection.isSelected = false
            binding.imgCollection.text = "收藏"
        }
        //在线人数
        binding.textNum.text = "在线${roomInfoBean.visitor_count}人"
        //房主uid
        binding.textId.text = "${roomInfoBean.room_owner_uid}"

        //收藏人数
        binding.tvCollectNum.text = "收藏人数：${roomInfoBean.collect_count}"
        //礼物数
        binding.tvGiftNum.text = "礼物数：${roomInfoBean.gift_count}"
        //进入房间
        binding.textEnterRoom.text = "${roomInfoBean.visitor_count}"
        //播放量
        binding.textPlayNum.text = "${roomInfoBean.pay_count}"
        //流水
        binding.textLiuShui.text = "${roomInfoBean.bill_count}"
        //点亮礼物
        binding.tvLightGift.text = "${roomInfoBean.receive_gift_count}"
        //房间管理员人数
        binding.tvTvManagerNum.text = "${roomInfoBean.room_admin_count}"
        //公告
        binding.tvAnnouncement.text = roomInfoBean.room_intro
        //最多显示前三个管理员头像
        if (roomInfoBean.enter_user_type == 1) {
            // The manager row is shown only when enter_user_type is 1; otherwise llManager keeps
            // its layout visibility, but its click listener below is still set.
            binding.llManager.visibility = View.VISIBLE
            binding.rvManager.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val mList = mutableListOf<String>()
            // Takes the first three head_pic values, or all of them when there are three or fewer.
            // For example, 5 admins give indices 0, 1 and 2, and 2 admins give 0..1. An empty list
            // makes 0..-1, which runs zero times.
            if (roomInfoBean.room_admin_list.size > 3) {
                for (i in 0..2) {
                    mList.add(roomInfoBean.room_admin_list[i].head_pic)
                }
            } else {
                for (i in 0..roomInfoBean.room_admin_list.size - 1) {
                    mList.add(roomInfoBean.room_admin_list[i].head_pic)
                }

            }
            val adapter = RoomGiftCoverAdapter()
            adapter.setNewData(mList)
            binding.rvManager.adapter = adapter

            // Tapping any avatar opens the admin list for this room, the same target as the
            // llManager click, with rid passed as a string extra.
            adapter.setOnItemClickListener { adapter, _, i ->
                //查看房间管理员列表
                val intent = Intent(context, SetAdminActivity::class.java)
                intent.putExtra(
                    "rid", roomInfoBean.rid.toString()
                )
                ActivityUtils.startActivity(intent)

            }
        }
        /*收到的礼物列表 receive_gift_list*/
        if (roomInfoBean.receive_gift_list.isNotEmpty()) {
            binding.rvGift.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val mList = mutableListOf<String>()
            // This uses the same cap as the manager row, so 7 gifts yield the base_image of
            // indices 0, 1 and 2.
            if (roomInfoBean.receive_gift_list.size > 3) {
                for (i in 0..2) {
                    mList.add(roomInfoBean.receive_gift_list[i].base_image)
                }
            } else {
                for (i in 0..roomInfoBean.receive_gift_list.size - 1) {
                    mList.add(roomInfoBean.receive_gift_list[i].base_image)
                }

            }
            if (mList.size > 0) {
                val adapter = RoomGiftCoverAdapter()
                adapter.setNewData(mList)
                binding.rvGift.adapter = adapter

                // Tapping a gift image opens the gift wall for the room's uid, the same route as
                // the llGift click.
                adapter.setOnItemClickListener { adapter, _, i ->
                    ARouter.getInstance().build("/my/gift_wall")
                        .withString("uid", roomInfoBean!!.uid.toString()).navigation()
                }
            }
        }
        /*跳转个人礼物墙*/
        binding.llGift.setOnClickListener {
            ARouter.getInstance().build("/my/gift_wall")
                .withString("uid", roomInfoBean!!.uid.toString()).navigation()
        }
        /*房间管理员列表*/
        binding.llManager.setOnClickListener {
            val intent = Intent(context, SetAdminActivity::class.java)
            intent.putExtra(
                "rid", roomInfoBean.rid.toString()
            )
            ActivityUtils.startActivity(intent)
        }

        // The report page receives the room's uid, not its rid, as a string extra.
        binding.ivReport.setOnClickListener {
            //跳转举报页
            ARouter.getInstance().build("/lib/jubao").withString("uid", roomInfoBean!!.uid.toString())
                .navigation()
        }
    }
}
