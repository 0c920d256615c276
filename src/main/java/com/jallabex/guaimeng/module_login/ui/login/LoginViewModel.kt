/*
 * Drives the login screen by reading the phone, code and password from bound LiveData fields,
 * checking them, gathering device identifiers and calling CommonRepository inside launchUI
 * coroutines. Every login path writes the response body into loginValue, so one observer handles
 * the password, token, WeChat-map and SMS-code routes alike. Registration chains into loginGo, so
 * a successful register is followed by a password login with the same fields. sendCodeClick gates
 * the send-code request.
 */
package com.jallabex.guaimeng.module_login.ui.login

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PhoneUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.util.SBUtils
import com.jallabex.lib_base.util.showToast

class LoginViewModel:BaseViewModel() {


    private val repository: CommonRepository = CommonRepository()
    /**
     * Shared output of loginGo, loginGo2, wx_reg_log and phone_verification_code_log; each posts
     * data.data from its repository response.
     */
    var loginValue=MutableLiveData<Login>()
    var phone = MutableLiveData<String>()
    var code = MutableLiveData<String>()
    var passWord = MutableLiveData<String>()
    /**
     * Starts true; verification ignores calls while it is false.
     */
    var sendCodeClick = MutableLiveData<Boolean>(true)
    var sendCode = MutableLiveData<String>()

    /**
     * Token and device_id come from the caller, so no phone or password checks are made here.
     */
    fun loginGo2(token:String,device_id:String){
        var imei = ""//OAID on Android P and above, IMEI below
        // On API 28 (P) and above the OAID is used; on API 27 and below PhoneUtils supplies the
        // IMEI.
        imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DeviceID.getOAID()
        } else {
            PhoneUtils.getIMEI()
        }
        launchUI {
            // Two Android IDs are sent, one from SBUtils and one from DeviceID, as separate
            // arguments.
            val androidId = SBUtils.getAndroidId(App.instance)
            val androidID = DeviceID.getAndroidID(App.instance)

            val data=repository.phone_reg_log(token,"1",androidId,device_id,"KuaiShou",imei,
                "10001",androidID)
            loginValue.value=data.data
        }
    }

    fun loginGo(){
        // Each check shows a toast and returns before any request is launched.
        if(phone.value.isNullOrEmpty()){
            "请输入手机号".showToast()
            return
        }
        if(passWord.value.isNullOrEmpty()){
            "请输入密码".showToast()
            return
        }
        var imei = ""//OAID on Android P and above, IMEI below
        imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DeviceID.getOAID()
        } else {
            PhoneUtils.getIMEI()
        }
        launchUI {
            val data=repository.loginLogin(phone.value.toString(),passWord.value.toString(),
                SBUtils.getAndroidId(App.instance),imei,"10000", DeviceID.getAndroidID(App.instance))
            loginValue.value=data.data
        }
    }

    fun wx_reg_log(map: Map<String,String> ){
        launchUI {
            val data=repository.wx_reg_log(map)
            loginValue.value=data.data
        }
    }
    fun verification(){
        if(phone.value.isNullOrEmpty()){
            "请输入手机号".showToast()
            return
        }
        if(sendCodeClick.value == false){
            return
        }
        // Cleared before the coroutine starts, so a second tap during the request returns at the
        // guard above.
        sendCodeClick.value=false
        launchUI {
            val data=repository.verification(phone.value.toString(),"2")
            // Set only once the request returns, after which the server message is shown.
            sendCode.value ="发送"
            data.msg.showToast()
        }
    }
    fun isVerification(){
        if(phone.value.isNullOrEmpty()){
            "请输入手机号".showToast()
            return
        }
        if(code.value.isNullOrEmpty()){
            "请输入验证码".showToast()
            return
        }
        if(passWord.value.isNullOrEmpty()){
            "请输入密码".showToast()
            return
        }
        var imei = ""//OAID on Android P and above, IMEI below
        imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DeviceID.getOAID()
        } else {
            PhoneUtils.getIMEI()
        }
        // Read directly from Settings.Secure; the !! throws if App.instance is null.
        val androidId = Settings.Secure.getString(App.instance!!.contentResolver,
            Settings.Secure.ANDROID_ID)
        launchUI {
            // After this returns, loginGo re-checks phone and password and posts its own result to
            // loginValue.
            val data=repository.register(phone.value.toString(),passWord.value.toString(),
                code.value.toString(),"",imei, "10001",androidId
               )
            // log in with the newly registered credentials
            loginGo()
        }
    }

    /**
     * Needs phone and code but no password, unlike loginGo.
     */
    fun phone_verification_code_log(device_id:String){
        if(phone.value.isNullOrEmpty()){
            "请输入手机号".showToast()
            return
        }
        if(code.value.isNullOrEmpty()){
            "请输入验证码".showToast()
            return
        }
        var imei = ""//OAID on Android P and above, IMEI below
        imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DeviceID.getOAID()
        } else {
            PhoneUtils.getIMEI()
        }
        launchUI {
            val data=repository.phone_verification_code_log(phone.value.toString(),code.value.toString(),
                SBUtils.getAndroidId(App.instance),device_id,imei,"10000", DeviceID.getAndroidID(App.instance))
            loginValue.value=data.data
        }
    }

}
