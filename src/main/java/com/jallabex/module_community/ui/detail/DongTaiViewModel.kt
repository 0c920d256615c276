/*
 * One post and its comments (DongTaiActivity): get_zone_info fills dynamicData; get_comment_list
 * one page of pingLunData; comment_zone, praise_zone (type 1 like, 2 undo; type says which),
 * delete_zone and follow/unfollow publish their results in the LiveData of the same name.
 */
package com.jallabex.module_community.ui.detail

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_community.model.DynamicBean
import com.jallabex.module_community.model.PingLunBean
import com.jallabex.module_community.repository.CommunityRepository

class DongTaiViewModel : BaseViewModel() {
    /**
     * Each view model has its own repository.
     */
    private val repository = CommunityRepository()
    /**
     * Unlike the other results, a null data is passed on as null here.
     */
    val dynamicData = MutableLiveData<DynamicBean>()
    val pingLunData = MutableLiveData<List<PingLunBean>>()
    val commentZone = MutableLiveData<Any>()
    val praiseAZone = MutableLiveData<Any>()
    val deleteZone = MutableLiveData<Any>()
    val followData = MutableLiveData<String>()
    val cancelFollowData = MutableLiveData<String>()
    /**
     * Holds the type of the last praise request, 1 like or 2 undo.
     */
    val type = MutableLiveData<Int>()

    fun get_zone_info(zid: String) {
        launchUI { dynamicData.value = repository.get_zone_info(zid).data }
    }

    fun get_comment_list(map: Map<String, String>) {
        // A null page becomes an empty list, so the observer still hears that loading ended.
        launchUI { pingLunData.value = repository.get_comment_list(map).data ?: listOf() }
    }

    fun comment_zone(zid: String, content: String) {
        // A null data is replaced by "" so the observer fires after each successful request.
        launchUI { commentZone.value = repository.comment_zone(zid, content).data ?: "" }
    }

    fun praise_zone(zid: String, type: Int) {
        launchUI {
            val data = repository.praise_zone(zid, type.toString())
            // type is set before praiseAZone so that an observer of praiseAZone reads the type of
            // this same request.
            this@DongTaiViewModel.type.value = type
            praiseAZone.value = data.data ?: ""
        }
    }

    fun delete_zone(zid: String) {
        launchUI { deleteZone.value = repository.delete_zone(zid).data ?: "" }
    }

    fun followData(uid: String) {
        launchUI {
            repository.follow(uid)
            // The uid is published after follow returns; the result of follow itself is not read.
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
