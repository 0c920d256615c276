/*
 * Holds the reset-password form (phone, SMS code, new password) as LiveData bound two-way by
 * LoginForgotFragmentBinding. verification sends the code through BaseRepository, gated by
 * sendCodeClick like the login and register forms; forgetPwd checks the fields and calls
 * CommonRepository.forgetPwd, publishing the server's message on forgetValue when it succeeds.
 */
package com.jallabex.guaimeng.module_login.ui.forgot

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class ForgotViewModel : BaseViewModel() {

    private val repository = CommonRepository()
    var phone = MutableLiveData<String>()
    var code = MutableLiveData<String>()
    var passWord = MutableLiveData<String>()
    /** True while a code may be requested; verification closes it, the fragment reopens it. */
    var sendCodeClick = MutableLiveData(true)
    var sendCode = MutableLiveData<String>()
    var forgetValue = MutableLiveData<String>()

    fun verification() {
        if (phone.value.isNullOrEmpty()) {
            "请输入手机号".showToast()
            return
        }
        if (sendCodeClick.value == false) return
        sendCodeClick.value = false
        launchUI {
            val data = baseRepository.verification(phone.value.toString(), "2")
            sendCode.value = "发送"
            data.msg.showToast()
        }
    }

    fun forgetPwd() {
        if (phone.value.isNullOrEmpty()) {
            "请输入手机号".showToast()
            return
        }
        if (code.value.isNullOrEmpty()) {
            "请输入验证码".showToast()
            return
        }
        if (passWord.value.isNullOrEmpty()) {
            "请输入新密码".showToast()
            return
        }
        launchUI {
            val data = repository.forgetPwd(phone.value.toString(), code.value.toString(), passWord.value.toString())
            data.msg.showToast()
            forgetValue.value = data.msg
        }
    }
}
