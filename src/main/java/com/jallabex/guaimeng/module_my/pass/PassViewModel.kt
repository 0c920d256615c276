/*
 * Requests of the password screens: an SMS code to the bound phone, then a new login password
 * (the password reset, api/modify_password) or a new payment password (modify_trade_password).
 * Both check the two entries agree first; done fires with the server's message on success.
 */
package com.jallabex.guaimeng.module_my.pass

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class PassViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    /** Fires when a code was sent, so the screen counts down before the next one. */
    val codeSent = MutableLiveData<String>()
    val done = MutableLiveData<String>()

    fun sendCode(phone: String) {
        if (phone.length < 11) {
            showToast("请先绑定手机号")
            return
        }
        launchUI {
            val data = baseRepository.verification(phone, "2")
            showToast(data.msg)
            codeSent.value = data.msg
        }
    }

    /** trade: the payment password (six digits) instead of the login password. */
    fun setPassword(trade: Boolean, phone: String, code: String, pass: String, again: String) {
        when {
            code.isEmpty() -> showToast("请输入验证码")
            pass.isEmpty() -> showToast("请输入新密码")
            trade && !pass.matches(Regex("\\d{6}")) -> showToast("支付密码为6位数字")
            !trade && pass.length < 6 -> showToast("密码至少6位")
            pass != again -> showToast("两次密码不一致")
            else -> launchUI {
                val data = if (trade) repository.modify_trade_password(phone, code, pass)
                else repository.forgetPwd(phone, code, pass)
                showToast(data.msg)
                done.value = data.msg
            }
        }
    }
}
