/*
 * Fetches one page of visitors through CommonRepository inside launchUI and publishes it on
 * visitorList.
 */
package com.jallabex.guaimeng.module_my.fangke

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.VisitorBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class VisitorViewModel : BaseViewModel() {

    private val repository = CommonRepository()

    val visitorList = MutableLiveData<List<VisitorBean>>();


    fun get_user_visitor_list(page:String){
        launchUI {
            val data = repository.get_user_visitor_list(page)
            // Each response overwrites the value; the activity decides whether to replace or
            // append.
            visitorList.value = data.data;
        }
    }
}
