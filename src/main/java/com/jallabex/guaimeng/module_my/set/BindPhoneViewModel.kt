/*
 * Holds the phone and code inputs and the two requests of the bind-phone screen. verification
 * validates the phone, closes the sendCodeClick gate and fires sendCode so the activity starts its
 * countdown, then requests a code. bindPhone validates both inputs and posts the server's data to
 * bindData, which closes the screen.
 */
package com.jallabex.guaimeng.module_my.set

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class BindPhoneViewModel : BaseViewModel(){
    private val repository = CommonRepository()
    var  phone = MutableLiveData<String>()
    var  code = MutableLiveData<String>()
    /**
     * Starts true; verification sets it false and only the activity's countdown finish sets it
     * true again, so repeat taps during the countdown are ignored.
     */
    var sendCodeClick = MutableLiveData<Boolean>(true)
    var sendCode = MutableLiveData<String>()
    var bindData = MutableLiveData<Any>()
    var type: String = "0"

    /**发送验证码*/
    fun verification() {
        if (phone.value.isNullOrEmpty()) { //手机号
            showToast("请输入手机号")
            return
        }
        // Only the length is checked: a 10-character entry is rejected, while any entry of 11 or
        // more characters passes.
        if (phone.value!!.length < 11) { //手机号
            showToast("请输入正确手机号")
            return
        }
        if (sendCodeClick.value == false) {
            return
        }
        sendCodeClick.value = false
        sendCode.value = "发送"
        launchUI {
            val response = repository.verification(phone.value.toString(), "1")
            showToast(response.msg)
        }
    }

    /**绑定*/
   fun bindPhone() {
        if (phone.value.isNullOrEmpty()){
            showToast("请输入手机号")
            return
        }
        if (phone.value!!.length<11){
            showToast("请输入正确手机号")
            return
        }
        if (code.value.isNullOrEmpty()){
            showToast("请输入验证码")
            return
        }
        launchUI {
            val map = LinkedHashMap<String, String>()
            map["phone"] = phone.value!!
            map["sms_code"] = code.value!!
            val response = repository.bind_phone(map)
            bindData.value = response.data
        }
    }
}
