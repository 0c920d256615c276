/*
 * Fetches the decoration list from LiveRepository inside launchUI and publishes its data field
 * through musicDataList, which TeQuanActivity observes.
 */
package com.jallabex.guaimeng.module_my.tequan

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.TeQuanBean
import com.jallabex.module_live.repository.LiveRepository

class TeQuanViewModel : BaseViewModel() {

    var repository = LiveRepository()
    var musicDataList = MutableLiveData<List<TeQuanBean>>()



    fun get_decorate_list(){
        launchUI {
            val data = repository.get_decorate_list()
            // Assigns rather than appends, so every call replaces what observers last saw.
            musicDataList.value = data.data
        }
    }


}
