/*
 * Holds the blind-box screen's data. Each method launches a request through launchUI that goes
 * through LiveRepository. It then publishes the response's data field to the matching LiveData,
 * which BlindBoxActivity observes and which its note buttons read.
 */
package com.jallabex.module_live.ui.blind_box

import androidx.lifecycle.MutableLiveData

import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.BlindBoxInfoBean
import com.jallabex.module_live.model.BlindBoxNote
import com.jallabex.module_live.repository.LiveRepository

class BlindBoxViewModel:BaseViewModel(){
    private val repository = LiveRepository()
    val blindBoxInfo = MutableLiveData<BlindBoxInfoBean>()
    var blindBoxNote : MutableLiveData<BlindBoxNote> = MutableLiveData()

    fun get_cate_blind_box_gift(){
        launchUI {
                blindBoxInfo.value = repository.get_cate_blind_box_gift().data
        }
    }

    fun get_cate_blind_box_note(){
        launchUI {
            blindBoxNote.value = repository.get_cate_blind_box_note().data
        }
    }

}
