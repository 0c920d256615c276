/*
 * Shows the super-admin list of the room named by the intent extra "rid" and lets entries be
 * removed from it. initData asks the view model for the list, and startObserve copies each getData
 * result into the adapter. When remove_admin is called and the removal result arrives, a toast is
 * shown and the list is fetched again, so the screen matches the reloaded data. The back arrow and
 * the back key both go to backToRoom.
 */
package com.jallabex.module_live.ui.room.setsuper

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.MyListView
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.ActivitySetSuperAdminBinding
import com.jallabex.module_live.model.RoomAdminList
import com.jallabex.module_live.ui.room.setadmin.SuperAdminUserAdapter

class SetSuperAdminActivity : BaseDataBindingActivity<SetSuperAdminViewModel, ActivitySetSuperAdminBinding>() {

  /**
   * Assigned in initView; the observers dereference it with !!, so it must be set before any list
   * result arrives.
   */
  private var adminUserAdapter: SuperAdminUserAdapter? = null

  override fun getLayoutId(): Int = R.layout.activity_set_super_admin

  override fun initView() {
    adminUserAdapter = SuperAdminUserAdapter(this)
    findViewById<MyListView>(R.id.myList2).adapter = adminUserAdapter
  }

  override fun initData() {
    // A missing or empty room id skips the fetch, so the list stays empty.
    if (TextUtils.isEmpty(intent.getStringExtra("rid"))) {
      return
    }
    viewModel.get_room_super_admin_list(intent.getStringExtra("rid").toString(), "")
  }

  override fun initEvent() {
    findViewById<ImageView>(R.id.iv_base_back2).setOnClickListener {
      backToRoom()
    }
  }

  override fun startObserve() {
    viewModel.getData.observe(this, Observer {
      var room_super_admin_list = it.room_super_admin_list

      // Clearing before addAll replaces the whole list instead of appending, so a refetch after a
      // removal leaves no duplicates.
      adminUserAdapter!!.list_adapter.clear()
      adminUserAdapter!!.list_adapter.addAll(room_super_admin_list)
      adminUserAdapter!!.notifyDataSetChanged()
    })
    viewModel.removeAdminData.observe(this, Observer {
      showToast("操作成功")
      // 移除后重新拉取列表
      viewModel.get_room_super_admin_list(intent.getStringExtra("rid").toString(), "")
    })
  }

  fun remove_admin(userId: String) {
    viewModel.removeAdmin(intent.getStringExtra("rid").toString(), userId)
  }

  /**
   * Only the ACTION_DOWN of the back key is consumed; returning true stops super from also
   * handling it, and every other key falls through.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
      //按了返回键后回到房间
      backToRoom()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }
}
