/*
 * Drives real-name verification: each method runs one repository call inside launchUI, then either
 * publishes the response's data to LiveData for the screen to observe or, after face recognition,
 * closes RealNameActivity. Identity binding and result submission both write is_login, so
 * observers cannot tell which call set it.
 */
package com.jallabex.guaimeng.real_name

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class RealNameViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val is_login = MutableLiveData<Any>()
    var checkId = MutableLiveData<Any>() //检验身份证

    /**
     * 绑定身份证
     */
    fun bindIdentity(map: Map<String, String>) {
        launchUI {
            val data = repository.bindIdentity(map)
            showToast(data.msg)
            is_login.value = data.data
        }
    }

    /**
     * 人脸识别认证，完成后关闭实名页面
     */
    fun face_identify( face_identify:String) {
        launchUI {
            repository.face_identify(face_identify)
            // Runs only once face_identify has returned, because it follows that call in the same
            // coroutine.
            ActivityUtils.finishActivity(RealNameActivity::class.java)

        }
    }

    /***
     *验证身份证可用性
     */
    fun check_card_id_unique(real_name: String,card_id:String) {
        launchUI {
            val data = repository.check_card_id_unique(real_name,card_id)
            showToast(data.msg)
            // The server message is shown before the result is published, as in bindIdentity.
            checkId.value = data.data
        }
    }


    /**
     * 提交实名认证结果
     */
    fun success_real_name(verify_type: String, verify_params: String) {
        launchUI {
            val data = repository.success_real_name(verify_type, verify_params)
            is_login.value = data.data
        }
    }
}
