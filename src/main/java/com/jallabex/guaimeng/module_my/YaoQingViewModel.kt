/*
 * Sends the entered invite code to CommonRepository.bind_reg_code inside launchUI and posts the
 * response's data field to bindCode, which YaoQingActivity observes to close itself.
 */
package com.jallabex.guaimeng.module_my

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class YaoQingViewModel : BaseViewModel() {
    var myRepository = CommonRepository()
    var bindCode = MutableLiveData<Any>()
    fun bind_reg_code(reg_code: String) {
        launchUI {
            val data = myRepository.bind_reg_code(reg_code)
            bindCode.value = data.data
        }
    }
}
