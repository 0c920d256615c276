/*
 * Sends super-admin list, removal and admin-setting requests to LiveRepository, each inside
 * launchUI. Each request publishes its result through its own MutableLiveData. The value is set
 * only after the repository call returns, so observers fire only for completed calls.
 */
package com.jallabex.module_live.ui.room.setsuper

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.RoomAdminList
import com.jallabex.module_live.repository.LiveRepository

class SetSuperAdminViewModel : BaseViewModel() {
  var repository: LiveRepository = LiveRepository()
  var setAdminData: MutableLiveData<String> = MutableLiveData()
  var removeAdminData: MutableLiveData<String> = MutableLiveData()
  var getData: MutableLiveData<RoomAdminList> = MutableLiveData()

  /**
   * 移除超级房管
   */
  fun removeAdmin(rid: String, uid: String) {
    launchUI {
      repository.unset_room_super_admin(rid, uid)
      // The removed user's id is published; the activity only uses the event as a signal to reload
      // the list.
      removeAdminData.value = uid
    }
  }

  /**
   * 设置房管
   */
  fun set_room_admin(rid: String, uid: String) {
    launchUI {
      repository.set_room_admin(rid, uid)
      setAdminData.value = uid
    }
  }

  /**
   * 获取超级房管列表
   */
  fun get_room_super_admin_list(rid: String, uid: String) {
    launchUI {
      val data = repository.get_room_super_admin_list(rid, uid)
      // Only the payload inside the response wrapper is published.
      getData.value = data.data
    }
  }
}
