/*
 * Shows a bottom-sheet dialog over AdminRoomActivity that lists room users so one can be chosen
 * for the microphone slot given in the constructor. The host fills the list through setUserCount,
 * and the two tabs split it by item type: 2 for users already on mic, 4 for users who are not.
 * Tapping the item's mic button reports the slot and uid through OnOperationMicListener, then the
 * dialog closes. A search by user id asks the activity's view model, and its observer replaces the
 * shown list with the result.
 */
package com.jallabex.module_live.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomUserListAdapter
import com.jallabex.module_live.model.RoomMultipleItem
import com.jallabex.module_live.ui.room.AdminRoomActivity
import kotlinx.android.synthetic.main.dialog_choice_people_up_video.*

/**
 * 选人上麦
 *
 * @ClassName SelectPeopleUpVideoDialog
 *
 */
class SelectPeopleUpVideoDialog(
    context: AdminRoomActivity,
    position: Int,
    listener: OnOperationMicListener
) :
    Dialog(context, R.style.myChooseDialog) {
    var mAdapter: RoomUserListAdapter? = null
    private val mContext: AdminRoomActivity = context
    // Full unfiltered list; the tab listener filters this copy each time, so search results shown
    // by the observer are not kept here.
    var mDataList: List<RoomMultipleItem>? = ArrayList()
    private var mMicDownUser = 0
    private var mMicUpUser = 0
    private var mMicUpUserLine = 0
    var mUId: String? = null
    // Slot index handed unchanged to toUpMic.
    var mMicPosition: Int = position
    var showSearch = true
    var mOnOperationMicListener: OnOperationMicListener = listener

    // Must be called before the dialog is first shown, because onCreate reads showSearch to set up
    // the header and the adapter.
    fun setInfo(showSearchss: Boolean) {
        showSearch = showSearchss
    }

    // Only valid after onCreate has built mAdapter, otherwise the !! calls throw. The list opens
    // filtered to itemType 2, matching tab 0.
    fun setUserCount(
        list: List<RoomMultipleItem>, micUpUser: Int, micUpUserLine: Int,
        micDownUser: Int
    ) {

        mDataList = list
        mMicUpUser = micUpUser
        mMicUpUserLine = micUpUserLine
        mMicDownUser = micDownUser
        mAdapter!!.setUserCount(mMicUpUser, mMicUpUserLine, mMicDownUser)
        mAdapter!!.setNewData(list.filter {
            it.itemType==2
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choice_people_up_video)
        val tabEntity = object : CustomTabEntity {
            override fun getTabTitle(): String = "对麦样"
            override fun getTabSelectedIcon(): Int = R.drawable.ic_mic
            override fun getTabUnselectedIcon(): Int = R.drawable.ic_mic
        }
        val tabEntity2 = object : CustomTabEntity {
            override fun getTabTitle(): String = "下麦"
            override fun getTabSelectedIcon(): Int = R.drawable.ic_down_mic
            override fun getTabUnselectedIcon(): Int = R.drawable.ic_down_mic
        }
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(tabEntity)
        mTabEntities.add(tabEntity2)

        tab_layout.setTabData(mTabEntities)
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    // Tab 0 shows type 2 items and tab 1 shows type 4; with a null mDataList the
                    // adapter gets null.
                    mAdapter!!.setNewData(mDataList?.filter { it.itemType ==2 })
                } else {
                    mAdapter!!.setNewData(mDataList?.filter { it.itemType ==4 })
                }
            }

            override fun onTabReselect(position: Int) {}
        })
        setWidows()

        val linearLayoutManager = LinearLayoutManager(mContext)
        //设置列表属性
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // Without search, the top bar is hidden and the title reads "成员" instead.
        ll_top.visibility = if (showSearch) View.VISIBLE else View.GONE
        if (!showSearch) {
            tv_title.text = "成员"
        }

        rcv_user.setHasFixedSize(true)
        rcv_user.layoutManager = linearLayoutManager
        mAdapter = RoomUserListAdapter(mContext, mDataList, showSearch)
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (mDataList == null || mDataList!!.isEmpty()) {
                return@setOnItemChildClickListener
            }
            // Position indexes the adapter's current, possibly filtered, data, not mDataList.
            val data =
                mAdapter?.data!![position].data
                    ?: return@setOnItemChildClickListener
            // Items without a uid are ignored, so toUpMic never receives an empty id.
            if (TextUtils.isEmpty(data.uid)) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.shape_tv_mic -> {
                    mOnOperationMicListener.toUpMic(mMicPosition, data.uid)
                    // Dismissing right after the callback means one selection per dialog.
                    dismiss()
                }
                R.id.img_head -> {
                }
                else -> {
                }
            }
        }
        mAdapter!!.setOnHeadClickListener { uid ->
            mOnOperationMicListener.showUserDialog(uid!!)
            dismiss()
        }
        rcv_user.adapter = mAdapter

        et_user_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Clearing the text hides the delete icon and brings back the normal list view.
                if (TextUtils.isEmpty(editable.toString())) {
                    img_delete.visibility = View.GONE
                    clearSearch()
                } else {
                    img_delete.visibility = View.VISIBLE
                }
            }
        })
        // Clearing the text also fires afterTextChanged, which repeats the same visibility
        // changes.
        img_delete.setOnClickListener {
            et_user_id.setText("")
            layout_search.visibility = View.GONE
            rcv_user.visibility = View.VISIBLE
        }
        btn_confirm.setOnClickListener { //搜索
            // Queries by the room id and the typed user id; results arrive through roomUsersData3
            // below.
            mContext.viewModel.get_room_user_list(mContext.rid, et_user_id.text.toString())
        }

        // Observes with the activity as lifecycle owner. Each response is rebuilt into typed
        // items, mic users as 2 and others as 4, and shown together, whatever tab is selected.
        mContext.viewModel.roomUsersData3.observe(mContext){
            val list = mutableListOf<RoomMultipleItem>()
            for (mRoomUserSub in it.micro_user_list) {
                list.add(RoomMultipleItem(2, mRoomUserSub))
            }
            for (mRoomUserSub in it.unmicro_user_list) {
                list.add(RoomMultipleItem(4, mRoomUserSub))
            }
            mAdapter?.setNewData(list)
        }

    }

    //清空搜索数据
    private fun clearSearch() {
        layout_search.visibility = View.GONE
        rcv_user.visibility = View.VISIBLE
        // The search results give way to the selected tab's users again.
        mAdapter?.setNewData(mDataList?.filter { it.itemType == if (tab_layout.currentTab == 0) 2 else 4 })
    }

    private fun setWidows() {
        // Sets the window to the full display width and pins it to the bottom, so the dialog
        // behaves as a bottom sheet.
        val defaultDisplay = window!!.windowManager.defaultDisplay
        val params = window!!.attributes
        params.width = defaultDisplay.width //设置dialog宽度为屏幕的宽度
        params.alpha = 1f //透明度
        params.gravity = Gravity.BOTTOM // 设置对话框底部显示
        window!!.attributes = params
        setCanceledOnTouchOutside(true)
    }

    // Callbacks the host implements; this dialog calls toUpMic and showUserDialog.
    interface OnOperationMicListener {
        //选人上麦
        fun toUpMic(position: Int, userId: String?)

        //下麦
        fun toDownMic(userId: String?)

        //跳到个人详情页
        fun showUserDialog(userId: String?)
    }
}
