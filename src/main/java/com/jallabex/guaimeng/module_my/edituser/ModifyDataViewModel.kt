/*
 * Holds the profile-editing screen's server calls. Each method starts a launchUI block, awaits one
 * CommonRepository request and posts the response's data into its own MutableLiveData for the
 * screen to observe. The calls share no state beyond the repository, so they may be issued in any
 * order.
 */
package com.jallabex.guaimeng.module_my.edituser

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.jallabex.guaimeng.module_my.model.UserHomePageBean
import com.jallabex.guaimeng.module_my.model.UserInfoBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class ModifyDataViewModel : BaseViewModel() {
    var repository: CommonRepository = CommonRepository()

    var editFinish = MutableLiveData<UserInfoBean>()
    var userData = MutableLiveData<UserHomePageBean>()
    var delImgData = MutableLiveData<Any>()
    var addImgData = MutableLiveData<Any>()

    fun editUserInfo(
        img: String,
        nickname: String,
        sex: String,
        birthday: String,
        autograph: String,
        hobby: String,
        city: String,
        record: String,
        record_time: String,
        image_photo: String,
        constellation: String
    ) {
        launchUI {
            // Arguments go in setUserInfo's own order, which differs from this method's: city is
            // passed before autograph and hobby, and a fixed "1" is appended.
            val e = repository.setUserInfo(
                img,
                nickname,
                sex,
                birthday,
                city,
                autograph,
                hobby,
                record,
                record_time,
                image_photo,
                constellation,"1"
            )
            LogUtils.e(e.data)
            // editFinish observers get the returned UserInfoBean only after the request completes,
            // since the assignment follows the awaited call.
            editFinish.value = e.data
        }
    }

    fun loadData(from_id: String) {
        launchUI {
            val loadData = repository.player_home_page(from_id)
            userData.value = loadData.data
        }
    }

    fun delImg(aid: String) {
        launchUI {
            val loadData = repository.upload_del(aid)
            delImgData.value = loadData.data
        }
    }

    fun add_user_albums(imgs: String) {
        launchUI {
            val loadData = repository.add_user_albums(imgs)
            addImgData.value = loadData.data
        }
    }
}
