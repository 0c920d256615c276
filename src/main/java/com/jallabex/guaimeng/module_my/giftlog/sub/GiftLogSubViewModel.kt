/*
 * Fetches one page of a user's gift records from either the received or the sent list and
 * publishes the response's data to giftLogSubData.
 */
package com.jallabex.guaimeng.module_my.giftlog.sub

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_my.model.GiftLogSubBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class GiftLogSubViewModel : BaseViewModel() {
    var myRepository = CommonRepository()
    var giftLogSubData = MutableLiveData<List<GiftLogSubBean>>()
    fun loadData(
        page: String,
        gift_from_type: String,
        type: String,
        uid: String
    ) {
        launchUI {
            // Only the exact string "1" selects received gifts. Every other value, including an
            // empty one, selects sent gifts.
            var data = if (type == "1") {
                myRepository.get_receive_gift_list(page, gift_from_type, uid)
            } else {
                myRepository.get_send_gift_list(page, gift_from_type, uid)
            }
            giftLogSubData.value = data.data
        }
    }

}
