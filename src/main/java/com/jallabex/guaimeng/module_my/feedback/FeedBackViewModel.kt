/*
 * Sends a feedback submission through the repository inside launchUI, shows the server's msg as a
 * toast, then posts a fixed success string to feedbackData so observers learn the call returned.
 */
package com.jallabex.guaimeng.module_my.feedback

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class FeedBackViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    var feedbackData = MutableLiveData<Any>()

    fun feedBack(userID : String, content : String, image : String, mobile : String){
        launchUI {
            val model = repository.feedBack(userID,content,image,mobile)
            showToast(model.msg)
            feedbackData.value = "成功"
        }
    }
}
