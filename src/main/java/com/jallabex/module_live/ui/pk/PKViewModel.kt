/*
 * Wraps the LiveRepository PK calls. One call starts a room PK and then closes InitiatePKActivity.
 * The other loads a page of PK records and publishes it through pkRecord for observers.
 */
package com.jallabex.module_live.ui.pk

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.PKRecordBean
import com.jallabex.module_live.repository.LiveRepository

/**
 *  PK 相关VM
 */
class PKViewModel : BaseViewModel() {
    private val repository = LiveRepository()

    val pkRecord = MutableLiveData<List<PKRecordBean>>()

    /**
     * 发起PK
     */
    fun launch_room_pk(
        rid: String, pk_type: String, pk_theme: String,
        pk_time: String
    ) {
        launchUI {
            repository.launch_room_pk(
                rid, pk_type, pk_theme, pk_time
            )
            // This runs only after the repository call has returned. If that call throws, the
            // activity is not closed here.
            ActivityUtils.finishActivity(InitiatePKActivity::class.java)
        }
    }

    /**
     * 获取 PK 记录
     */
    fun get_room_pk_list(rid: String, page: String) {
        launchUI {
            val data = repository.get_room_pk_list(rid, page)
            // Replaces the whole published list with this page's data, so loading another page
            // overwrites the list instead of appending to it.
            pkRecord.value = data.data
        }
    }
}
