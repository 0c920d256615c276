/*
 * Fetches the user's level data from CommonRepository in a launchUI block and publishes it through
 * dengJiBeanData, which the activity observes. goShuoMing opens the level description page through
 * the application context.
 */
package com.jallabex.guaimeng.module_my.dengji

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_my.model.DengJiBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.ui.X5WebViewActivity

class DengJiViewModel : BaseViewModel() {

    var dengJiBeanData: MutableLiveData<DengJiBean> = MutableLiveData()

    private val repository: CommonRepository = CommonRepository()

    fun getUserLevelInfo() {
        launchUI {
            val data = repository.get_user_level_info()
            dengJiBeanData.value = data.data
        }
    }

    fun goShuoMing() {
        val baseContext = App.instance?.baseContext
        // Opens nothing when the app instance or its base context is not available.
        if (baseContext != null) {
            X5WebViewActivity.forward(
                baseContext,
                "http://h5.example//index/index/page_show?id=2", "等级说明"
            )
        }
    }

}
