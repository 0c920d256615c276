/*
 * A user's home page data (player_home_page) for the screens that show a user's header: loadData
 * publishes it on userData.
 */
package com.jallabex.guaimeng.module_my.homepage

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_my.model.UserHomePageBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class UserHomePageViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val userData = MutableLiveData<UserHomePageBean>()

    fun loadData(from_id: String) {
        launchUI {
            userData.value = repository.player_home_page(from_id).data
        }
    }
}
