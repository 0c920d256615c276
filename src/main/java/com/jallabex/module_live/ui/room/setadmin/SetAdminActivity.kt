/*
 * Shows a room's admins and online visitors in two lists, lets users be promoted to or removed
 * from admin, and tells other screens about each change over EventBus. initData reads the room id,
 * builds both adapters and asks the view model for the user lists. The initView observer fills the
 * adapters from each result. The startObserve observers handle finished promote or demote calls:
 * each posts an event and then reloads the lists, which brings the UI up to date again.
 */
package com.jallabex.module_live.ui.room.setadmin

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.view.MyListView
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.ActivitySetAdminBinding
import org.greenrobot.eventbus.EventBus

class SetAdminActivity : BaseDataBindingActivity<SetAdminViewModel, ActivitySetAdminBinding>() {
    override fun getLayoutId() = R.layout.activity_set_admin
    private var adminUserAdapter: AdminUserAdapter? = null
    private var adminUserAdapter2: AdminUserAdapter2? = null
    private var rid: String = ""

    override fun initView() {
        // Each result resets both counters and replaces both adapters' contents. The adapters are
        // created in initData before the first request, so a result never arrives while they are
        // null.
        viewModel.getData.observe(this) {
            findViewById<TextView>(R.id.text1).text = "管理员" + it.room_admin_list.size
            findViewById<TextView>(R.id.text2).text = "房间在线" + it.room_visitor_list.size + "人"
            val list = it.room_admin_list
            adminUserAdapter!!.list_adapter.clear()
            adminUserAdapter!!.list_adapter.addAll(list)
            adminUserAdapter!!.notifyDataSetChanged()
            adminUserAdapter2!!.list_adapter.clear()
            adminUserAdapter2!!.list_adapter.addAll(it.room_visitor_list)
            adminUserAdapter2!!.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // With no room id, no adapters are built and nothing is loaded, so the lists stay empty.
        if (TextUtils.isEmpty(intent.getStringExtra("rid"))) {
            return
        }
        rid = intent.getStringExtra("rid")!!
        adminUserAdapter = AdminUserAdapter(this)
        findViewById<MyListView>(R.id.myList1).adapter = adminUserAdapter
        adminUserAdapter2 = AdminUserAdapter2(this)
        findViewById<MyListView>(R.id.myList2).adapter = adminUserAdapter2
        viewModel.getRoomUsersBySetAdmin(rid, "")
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_base_back2)
            .setOnClickListener { backToRoom() }
    }

    override fun startObserve() {
        // The user id is posted with code "108" for a promote and "109" for a removal, and the
        // lists are then fetched again.
        viewModel.setAdminData.observe(this) {
            EventBus.getDefault().post(
                FirstEvent(
                    it,
                    Const.SHEZHIGUANLI
                )
            )
            viewModel.getRoomUsersBySetAdmin(rid, "")
        }
        viewModel.removeAdminData.observe(this) {
            EventBus.getDefault().post(
                FirstEvent(
                    it,
                    Const.QuxiaoGUANLI
                )
            )
            viewModel.getRoomUsersBySetAdmin(rid, "")
        }
    }


    /**
     * Both actions use the current rid, and their results reach the observers set up in
     * startObserve.
     */
    fun remove_admin(userId: String) {
        viewModel.removeAdmin(rid, userId)
    }

    fun is_admin(userId: String) {
        viewModel.set_room_admin(rid, userId)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key calls backToRoom instead of the default finish, and returning true consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            backToRoom()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
