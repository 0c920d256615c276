/*
 * Fetches the user's withdrawal info from the repository and publishes the holder name, card
 * number, bank and open_bank as LiveData for the layout to bind.
 */
package com.jallabex.guaimeng.module_my.money.bindali2

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class BindAliViewModel2 : BaseViewModel() {

    var repository = CommonRepository()

    var pName = MutableLiveData<String>()
    var cardID = MutableLiveData<String>()
    var bankName = MutableLiveData<String>()
    var bankKai = MutableLiveData<String>()

    var bindAliData = MutableLiveData<Any>()

    fun getMoneyData() {
        launchUI {
            val info = repository.get_user_withdrawal_info()
            val data = info.data
            pName.setValue(data.bank_user_name)
            cardID.setValue(data.bank_card_number)
            bankName.setValue(data.bank_card)
            bankKai.setValue(data.open_bank)
        }
    }
}
