/*
 * Backs a withdrawal screen whose LiveData fields hold the bound account label, balance, entered
 * amount and verification code for the view to bind. Each network method runs inside launchUI,
 * calls CommonRepository and stores the response's data in the matching LiveData. tiXian submits
 * only when both amount and code are non-empty, then refetches withdrawal info through
 * loadMoneyData. Navigation to the log and account-binding screens goes through ARouter routes.
 */
package com.jallabex.guaimeng.module_my.money.tixian

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.module_home.model.TiXinSign
import com.jallabex.guaimeng.module_my.model.MoneyBean
import com.jallabex.guaimeng.module_my.model.UrlBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.showToast

class TiXianViewModel : BaseViewModel() {

    var repository = CommonRepository()

    var moneyData: MutableLiveData<MoneyBean> = MutableLiveData()

    var aliName: MutableLiveData<String> = MutableLiveData("")

    /**
     * Starts as a non-empty label, so the empty check in sendCode passes until this is set to
     * empty.
     */
    var aliZhanghu: MutableLiveData<String> = MutableLiveData("立即绑定")

    var yue: MutableLiveData<String> = MutableLiveData("0.00")

    var tixianjine: MutableLiveData<String> = MutableLiveData("")

    var code: MutableLiveData<String> = MutableLiveData("")

    var urlBean: MutableLiveData<UrlBean> = MutableLiveData()

    var statusBean: MutableLiveData<TiXinSign> = MutableLiveData()

    var submitBean: MutableLiveData<UrlBean> = MutableLiveData()

    var sendCodeClick: MutableLiveData<Boolean> = MutableLiveData(true)

    var sendCode: MutableLiveData<String> = MutableLiveData()

    fun allTi(){
        // Fills the amount with the balance truncated to whole units, so "12.75" becomes "12"; a
        // non-numeric balance throws NumberFormatException.
        tixianjine.value = yue.value?.toString()?.toDouble()?.toInt().toString()
    }

    fun get_sign_contract_url(){
        launchUI {
            val data = repository.get_sign_contract_url()
            urlBean.value = data.data
        }
    }

    fun get_sign_status(){
        launchUI {
            val data = repository.get_sign_status()
            statusBean.value = data.data
        }
    }

    fun submit_sign(){
        launchUI {
            val data = repository.submit_sign()
            submitBean.value = data.data
        }
    }

    fun sendCode(){
        if(aliZhanghu.value.isNullOrEmpty()){
            showToast("账户异常请重新登录")
            return
        }

        // Acts as a one-shot guard: it is set false before the request, and nothing here sets it
        // back to true, so later taps return early.
        if(sendCodeClick.value == false){
            return
        }

        sendCodeClick.value = false

        launchUI {
            // Uses the stored user's name when present; otherwise userInfoData must hold a user,
            // or the !! throws.
            val data = if(UserManager.user.user_name.isNotEmpty()){
                repository.verification(UserManager.user.user_name,"1")
            }else{
                repository.verification(userInfoData.value?.user_name!!,"1")
            }
            // Set once the request returns, whatever its outcome, and the response message is
            // shown as a toast.
            sendCode.value = "发送"
            showToast(data.msg)
        }
    }

    fun tiXian(){
       if(tixianjine.value.isNullOrEmpty()){
           showToast("请输入提现金额")
           return
       }
        if(code.value.isNullOrEmpty()){
            showToast("请输入验证码")
            return
        }

        launchUI {
            val data = repository.tixian(tixianjine.value.toString(),code.value.toString())
            // Only a non-empty message is toasted, and the balance reload runs whether or not the
            // withdrawal succeeded.
            if(data.msg.isNotEmpty()){
                showToast(data.msg)
            }
            loadMoneyData()
        }
    }

    fun tiXianLog(){
        ARouter.getInstance().build("/my/tixian_log").navigation()
    }

    fun toBindALi(){
        ARouter.getInstance().build("/my/bindali").navigation()
    }

    fun loadMoneyData(){
        launchUI {
            val data = repository.get_user_withdrawal_info()
            moneyData.value = data.data
        }
    }


}
