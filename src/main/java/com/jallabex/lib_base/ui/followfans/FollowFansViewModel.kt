/*
 * The follow ("1") or fans (other type) list of FollowFansFragment: loadData(type, page) publishes
 * one page in listData; followData/cancelFollowData follow or unfollow a user and publish the uid.
 */
package com.jallabex.lib_base.ui.followfans

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.FollowFansBean

class FollowFansViewModel : BaseViewModel() {
    val listData = MutableLiveData<List<FollowFansBean>>()
    val followData = MutableLiveData<String>()
    val cancelFollowData = MutableLiveData<String>()

    fun loadData(type: String, page: Int) {
        launchUI { listData.value = baseRepository.getFollowFansData(type, page.toString()).data ?: listOf() }
    }

    fun followData(uid: String) {
        launchUI {
            baseRepository.follow(uid)
            followData.value = uid
        }
    }

    fun cancelFollowData(uid: String) {
        launchUI {
            baseRepository.cancel_follow(uid)
            cancelFollowData.value = uid
        }
    }
}
