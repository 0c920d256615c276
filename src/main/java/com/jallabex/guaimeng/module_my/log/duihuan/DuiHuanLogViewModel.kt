/*
 * Fetches one page of exchange log entries from CommonRepository inside launchUI and publishes the
 * result's data through duiHuanData, which the fragment observes.
 */
package com.jallabex.guaimeng.module_my.log.duihuan

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_my.model.DuiHuanLogBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class DuiHuanLogViewModel : BaseViewModel() {
    var myRepository = CommonRepository()

    var duiHuanData = MutableLiveData<List<DuiHuanLogBean>>()

    fun loadData(page: String) {
        launchUI {
            duiHuanData.value = myRepository.exchange_log(page).data
        }
    }
}
