/*
 * Sends the account deletion request and reports the outcome through logOutSuccess, which
 * LogoutActivity observes to end the session.
 */
package com.jallabex.guaimeng.module_my.set

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class LogoutViewModel : BaseViewModel() {
    private var repository: CommonRepository = CommonRepository()
    var logOutSuccess =
        MutableLiveData<Any>()

    fun delete_user() {
        launchUI {
            val data = repository.delete_user()
            showToast(data.msg)
            // Any response, including null data, is assigned and so fires the observer; the server
            // message is toasted first.
            logOutSuccess.value = data.data
        }
    }
}
