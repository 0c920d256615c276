/*
 * Holds LiveData for four record lists. Each is filled by a function that passes its page string
 * to CommonRepository inside launchUI and assigns the result's data field to the matching
 * LiveData. Both activities use this view model type, and each observes only the fields it
 * requests.
 */
package com.jallabex.guaimeng.module_my.log.jifen

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_my.model.DuiHuanLogBean
import com.jallabex.guaimeng.module_my.model.TiXianLogBean
import com.jallabex.guaimeng.module_my.model.ZengSongBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.MoneyLogList

class JiFenLogViewModel : BaseViewModel() {

    var myRepository = CommonRepository()
    var moneyLogLists = MutableLiveData<ArrayList<MoneyLogList>>()

    /**
     * Each call emits only the fetched page, not an accumulated list, so the observer must decide
     * whether to append.
     */
    fun get_user_integral_log_list(page:String){
        launchUI {
            val result=myRepository.get_user_integral_log_list(page)
            moneyLogLists.value=result.data
        }

    }

    var zengSongData=MutableLiveData<List<ZengSongBean>>()
    fun get_user_give_integral_list(page:String){
        launchUI {
            val result=myRepository.get_user_give_integral_list(page)
            zengSongData.value=result.data
        }
    }

    var tiXianData=MutableLiveData<List<TiXianLogBean>>()
    fun tixian_log(page:String){
        launchUI {
            val result=myRepository.tixian_log(page)
            tiXianData.value=result.data
        }
    }

    var duiHuanData=MutableLiveData<List<DuiHuanLogBean>>()
    fun exchange_log(page:String){
        launchUI {
            val result=myRepository.exchange_log(page)
            duiHuanData.value=result.data
        }
    }
}
