/*
 * Backs the bind-account form (activity_bind_alipay): holder name, card number, bank and opening
 * branch, prefilled from the withdrawal info, and the SMS code; sendCode sends the code to the
 * user's phone and bindIdentity saves the card with it.
 */
package com.jallabex.guaimeng.module_my.money.bindali

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.showToast

class BindAliViewModel : BaseViewModel() {

    var repository = CommonRepository()

    var pName = MutableLiveData<String>()
    var cardID = MutableLiveData<String>()
    var bankName = MutableLiveData<String>()
    var bankKai = MutableLiveData<String>()
    var code = MutableLiveData<String>()

    /** Set when a code was sent, so the screen can count down. */
    var sendCode = MutableLiveData<String>()
    var bindAliData = MutableLiveData<Any>()

    fun getMoneyData() {
        launchUI {
            val data = repository.get_user_withdrawal_info().data
            pName.value = data.bank_user_name
            cardID.value = data.bank_card_number
            bankName.value = data.bank_card
            bankKai.value = data.open_bank
        }
    }

    fun sendCode() {
        launchUI {
            val data = repository.verification(UserManager.user.user_name, "1")
            sendCode.value = "发送"
            showToast(data.msg)
        }
    }

    fun bindIdentity() {
        if (pName.value.isNullOrEmpty() || cardID.value.isNullOrEmpty() || bankName.value.isNullOrEmpty()) {
            showToast("请填写完整的银行卡信息")
            return
        }
        if (code.value.isNullOrEmpty()) {
            showToast("请输入验证码")
            return
        }
        launchUI {
            val data = repository.binding_bank_card(pName.value!!, cardID.value!!, bankName.value!!, bankKai.value ?: "", code.value!!)
            showToast(data.msg)
            bindAliData.value = data.data
        }
    }
}
