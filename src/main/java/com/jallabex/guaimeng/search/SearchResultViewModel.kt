/*
 * Search results for SearchResultActivity: searchData(keywords) asks the server for users and
 * rooms matching the words; followData/cancelFollowData follow or unfollow a user from the list.
 * Each result is published in the LiveData of the same name.
 */
package com.jallabex.guaimeng.search

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.SearchBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class SearchResultViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val searchData = MutableLiveData<SearchBean>()
    val followData = MutableLiveData<Any>()
    val cancelFollowData = MutableLiveData<Any>()

    fun searchData(keywords: String) {
        launchUI { searchData.value = repository.mergeSearch(keywords).data }
    }

    fun followData(uid: String) {
        launchUI { followData.value = repository.follow(uid).data ?: "" }
    }

    fun cancelFollowData(uid: String) {
        launchUI { cancelFollowData.value = repository.cancel_follow(uid).data ?: "" }
    }
}
