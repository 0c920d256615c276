/*
 * Holds the registration form as LiveData and runs the send-code, register and login requests
 * through CommonRepository inside launchUI. Registering leads straight into logging in, and the
 * resulting Login is published on loginValue for the fragment to store and route on.
 */
package com.jallabex.guaimeng.module_login.ui.regist

import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.PhoneUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.util.SBUtils
import com.jallabex.lib_base.util.showToast

class RegistMainViewModel : BaseViewModel() {

    private val repository = CommonRepository()
    var sex = MutableLiveData("1")
    var loginValue = MutableLiveData<Login>()
    var phone = MutableLiveData<String>()
    var code = MutableLiveData<String>()
    var yaoqing = MutableLiveData<String>("")
    var passWord = MutableLiveData<String>()
    var passWord2 = MutableLiveData<String>()
    /**
     * Gate for code requests: true means a code may be sent. verification() sets it to false, and
     * the fragment sets it back to true.
     */
    var sendCodeClick = MutableLiveData(true)
    var sendCode = MutableLiveData<String>()


    /**
     * Closing the gate before launching stops repeated taps from sending duplicate requests.
     * Setting sendCode afterwards starts the fragment's countdown.
     */
    fun verification() {

        if (phone.value.isNullOrEmpty()) {
            showToast("请输入手机号")
            return
        }

        if (sendCodeClick.value == false) return
        sendCodeClick.value = false

        launchUI {
            val data = repository.verification(phone.value.toString(), "2")
            sendCode.value = "发送"
            showToast(data.msg)
        }


    }

    fun isVerification() {

        if (phone.value.isNullOrEmpty()) {
            showToast("请输入手机号")
            return
        }

        if (code.value.isNullOrEmpty()) {
            showToast("请输入验证码")
            return
        }

        if (passWord.value.isNullOrEmpty()) {
            showToast("请输入密码")
            return
        }
        // Uses the OAID on API 28 (Android 9) and later, and the IMEI below that.
        val deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DeviceID.getOAID()
        } else {
            PhoneUtils.getIMEI()
        }


        launchUI {
            val data =
                repository.register(phone.value.toString(), passWord.value.toString(), code.value.toString(), yaoqing.value.toString(),deviceId,"10001",DeviceID.getAndroidID(App.instance))
            // Login starts once register returns and reuses the same phone and password.
            loginGo()

        }

    }

    private fun loginGo() {
        // The fields are checked again because they may have changed while the register request
        // was running.
        if (phone.value.isNullOrEmpty()) {
            showToast("请输入手机号")
            return
        }


        if (passWord.value.isNullOrEmpty()) {
            showToast("请输入密码")
            return
        }
        val deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DeviceID.getOAID()
        } else {
            PhoneUtils.getIMEI()
        }


        launchUI {
            val bean = repository.loginLogin(phone.value.toString(), passWord.value.toString()
                ,SBUtils.getAndroidId(App.instance),deviceId,"10001", DeviceID.getAndroidID(App.instance))
            // Only the response's data is published; the fragment's observer then saves it and
            // navigates.
            loginValue.value = bean.data

        }
    }
}
