/*
 * Fetches one page of money log entries from CommonRepository inside launchUI and publishes the
 * list to moneyLogLists, which QianLogActivity observes.
 */
package com.jallabex.guaimeng.module_my.log.qian

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.MoneyLogList

class QianLogViewModel : BaseViewModel() {
    var myRepository = CommonRepository()
     var moneyLogLists: MutableLiveData<ArrayList<MoneyLogList>> =
        MutableLiveData()

    fun get_user_money_log_list(page: String) {

        launchUI {
            val data = myRepository.get_user_money_log_list(page)

            // Each page replaces the previous value; appending is left to the observer.
            moneyLogLists.value=data.data
        }
    }

}
