/*
 * Fetches one page of gift records from CommonRepository and publishes them through giftLogData
 * for the gift log activities to observe.
 */
package com.jallabex.guaimeng.module_my.giftlog

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_my.model.GiftLogBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class GiftLogViewModel : BaseViewModel() {
    var myRepository = CommonRepository()
    var giftLogData: MutableLiveData<List<GiftLogBean>> = MutableLiveData()
    fun loadData(page: String, gift_from_type: String, type: String) {
        launchUI {
            // A type of "1" loads the received-gift list; any other value loads the sent-gift
            // list. Both use the given page and gift_from_type.
            val data = when (type){
                "1"-> myRepository.get_receive_gift_user_list(page, gift_from_type)
                else-> myRepository.get_send_gift_user_list(page, gift_from_type)
            }
            giftLogData.value = data.data
        }
    }
}
