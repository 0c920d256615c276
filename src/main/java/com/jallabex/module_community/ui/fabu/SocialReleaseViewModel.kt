/*
 * Sends the post map to the repository and posts the response data into publishZone.
 */
package com.jallabex.module_community.ui.fabu

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_community.repository.CommunityRepository

class SocialReleaseViewModel : BaseViewModel() {
    var repository = CommunityRepository()

    var publishZone = MutableLiveData<Any>()

    fun publish_zone(map: Map<String, String>) {
        // Runs inside launchUI, and the activity closes once publishZone receives the value.
        launchUI {
            var response: ResponseData<Any> = repository.publish_zone(map)
            publishZone.value = response.data
        }
    }
}
