/*
 * Loads one page of withdrawal log entries from CommonRepository.tixian_log inside launchUI and
 * posts them to tiXianData for TiXianLogActivity.
 */
package com.jallabex.guaimeng.module_my.log.tixian

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_my.model.TiXianLogBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class TiXianLogViewModel : BaseViewModel() {

    var myRepository = CommonRepository()
    var tiXianData: MutableLiveData<List<TiXianLogBean>> = MutableLiveData()
    fun loadData(page: String) {
        launchUI {
            val data = myRepository.tixian_log(page)

            // Each call overwrites the previous value, so observers see only the latest page.
            tiXianData.value = data.data
        }

    }
}
