/*
 * Fetches one page of official messages through CommonRepository and publishes that page's list in
 * offiMessageData. Each call replaces the previous value rather than adding to it, so observers
 * must merge pages themselves.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi.xitong

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_home.model.OffiMessageBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class MessageGFViewModel : BaseViewModel() {
    var repository: CommonRepository = CommonRepository()
    var offiMessageData: MutableLiveData<List<OffiMessageBean>> = MutableLiveData()

    fun loadData(type: String, page: Int) {
        launchUI {
            val data = repository.official_message(type, page.toString())
            offiMessageData.value = data.data
        }
    }

}
