/*
 * Teen-mode requests of TeenModeActivity and TeenModeChangeActivity: set, change or close the
 * teen-mode password (success), or verify the real name to reset it (verifySucceeded).
 */
package com.jallabex.guaimeng.module_home.teen

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class TeenModeViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    /**
     * Posted by open_teen_mode and close_teen_mode with the answer's data, or an empty string when
     * that data is null, so a null data still reaches observers.
     */
    val success = MutableLiveData<Any>()
    val verifySucceeded = MutableLiveData<Any>()

    fun open_teen_mode(type: String, password: String, again_password: String) {
        launchUI {
            val data = repository.open_teen_mode(type, password, again_password)
            // The server's message is toasted before success is posted.
            showToast(data.msg)
            success.value = data.data ?: ""
        }
    }

    fun close_teen_mode(type: String, password: String) {
        launchUI {
            val data = repository.close_teen_mode(type, password)
            showToast(data.msg)
            success.value = data.data ?: ""
        }
    }

    fun edit_teen_mode(card_id: String, real_name: String) {
        // Unlike the other two, no message is toasted here; only verifySucceeded is set, to the
        // data or an empty string.
        launchUI { verifySucceeded.value = repository.edit_teen_mode(card_id, real_name).data ?: "" }
    }
}
