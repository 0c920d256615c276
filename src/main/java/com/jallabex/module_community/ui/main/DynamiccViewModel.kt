/*
 * The community feed of DynamicFragment: get_zone_list fills dynamicList; praise_zone likes (1) or
 * unlikes (2) the post at a position (type and selPos say which, praiseAZone tells it is done);
 * delete_zone removes one's own post; followData/cancelFollowData publish the uid they followed or
 * unfollowed.
 */
package com.jallabex.module_community.ui.main

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_community.model.DynamicBean
import com.jallabex.module_community.repository.CommunityRepository

class DynamiccViewModel : BaseViewModel() {
    private val repository = CommunityRepository()
    val dynamicList = MutableLiveData<List<DynamicBean>>()
    val praiseAZone = MutableLiveData<Any>()
    val deleteZone = MutableLiveData<Any>()
    val followData = MutableLiveData<String>()
    val cancelFollowData = MutableLiveData<String>()
    val type = MutableLiveData<Int>()
    val selPos = MutableLiveData<Int>()

    fun get_zone_list(map: Map<String, String>) {
        launchUI { dynamicList.value = repository.get_zone_list(map).data }
    }

    fun praise_zone(zid: String?, position: Int, type: Int) {
        launchUI {
            val data = repository.praise_zone(zid.orEmpty(), type.toString())
            this@DynamiccViewModel.type.value = type
            selPos.value = position
            praiseAZone.value = data.data ?: ""
        }
    }

    fun delete_zone(zid: String) {
        launchUI { deleteZone.value = repository.delete_zone(zid).data ?: "" }
    }

    fun followData(uid: String) {
        launchUI {
            repository.follow(uid)
            followData.value = uid
        }
    }

    fun cancelFollowData(uid: String) {
        launchUI {
            repository.cancel_follow(uid)
            cancelFollowData.value = uid
        }
    }
}
