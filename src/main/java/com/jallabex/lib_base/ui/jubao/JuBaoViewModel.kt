/*
 * The report screen (JuBaoActivity): report_list fills juBaoBeans with the report reasons;
 * publish_zone sends the report (user_report) and publishes the answer in publishZone. Picture
 * uploads go through BaseViewModel.uploadImages2.
 */
package com.jallabex.lib_base.ui.jubao

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.JuBaoBean

class JuBaoViewModel : BaseViewModel() {
    val juBaoBeans = MutableLiveData<List<JuBaoBean>>()
    val publishZone = MutableLiveData<Any>()

    fun report_list() {
        launchUI { juBaoBeans.value = baseRepository.report_list().data ?: listOf() }
    }

    /** to_uid, module (1 user, 2 room, 3 post), module_id, type_id, content, mobile, image. */
    fun publish_zone(map: Map<String, String>) {
        launchUI { publishZone.value = baseRepository.user_report(map).data ?: "" }
    }
}
