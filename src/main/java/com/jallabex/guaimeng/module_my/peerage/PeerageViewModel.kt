/*
 * Loads the signed-in user's peerage data: get_nobility_list runs the request inside launchUI with
 * the current uid as a string and publishes response.data to nobilityList, which PeerageActivity
 * observes to draw its screen.
 */
package com.jallabex.guaimeng.module_my.peerage

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.NobilityBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.base.UserManager

class PeerageViewModel : BaseViewModel() {
    private var repository = CommonRepository()

    val nobilityList = MutableLiveData<NobilityBean>()

    fun get_nobility_list() {
        launchUI{
            val response = repository.get_user_nobility(UserManager.user.uid.toString())
            nobilityList.value = response.data
        }
    }
}
