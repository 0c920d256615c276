/*
 * A user's homepage (UserHomePageActivity) and gift wall (UserGiftWallActivity): loadData fills
 * userData with the profile (and sexStr); get_user_zone_list their posts; follow, blacklist, album
 * and like requests publish their results in the LiveData of the same name; selectTab is the
 * chosen tab (资料/礼物/动态) the binding shows.
 */
package com.jallabex.guaimeng.module_my.homepage

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_my.model.GiftLogSubBean
import com.jallabex.guaimeng.module_my.model.UserHomePageBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_community.model.DynamicBean
import com.jallabex.module_community.repository.CommunityRepository

class UserHomePageViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    private val communityRepository = CommunityRepository()

    val userData = MutableLiveData<UserHomePageBean>()
    /**
     * Derived in loadData from the profile's sex: "1" gives 男, "2" gives 女, and any other value,
     * empty included, gives 保密.
     */
    val sexStr = MutableLiveData<String>()
    /**
     * Starts at 0, the first tab.
     */
    val selectTab = MutableLiveData(0)
    val dynamicList = MutableLiveData<List<DynamicBean>>()
    val giftLogSubData = MutableLiveData<List<GiftLogSubBean>>()
    val followData = MutableLiveData<String>()
    val cancelFollowData = MutableLiveData<String>()
    val addBlack = MutableLiveData<Any>()
    val removeBlackData = MutableLiveData<Any>()
    val addImgData = MutableLiveData<Any>()
    val delImgData = MutableLiveData<Any>()
    val praiseAZone = MutableLiveData<Any>()
    /**
     * type and selPos hold the set value and list position of the last praise_zone call, read by
     * whoever observes praiseAZone.
     */
    val type = MutableLiveData<Int>()
    val selPos = MutableLiveData<Int>()

    fun loadData(from_id: String) {
        launchUI {
            // A null profile returns from the coroutine with nothing posted, so userData and
            // sexStr keep their earlier values.
            val data = repository.player_home_page(from_id).data ?: return@launchUI
            // sexStr is set before userData, so observers of userData already find the matching
            // sex label.
            sexStr.value = when (data.sex) { "1" -> "男"; "2" -> "女"; else -> "保密" }
            userData.value = data
        }
    }

    /** page, gift_from_type (1 gifts, 2 the other kind) and whose gifts. */
    fun loadGiftData(page: String, type: String, uid: String) {
        // A null list is posted as an empty one, so observers never get null.
        launchUI { giftLogSubData.value = repository.get_receive_gift_list(page, type, uid).data ?: listOf() }
    }

    fun get_user_zone_list(map: Map<String, String>) {
        launchUI { dynamicList.value = communityRepository.get_user_zone_list(map).data ?: listOf() }
    }

    fun praise_zone(zid: String, pos: Int, set: Int) {
        launchUI {
            val data = communityRepository.praise_zone(zid, set.toString())
            // type and selPos are set before praiseAZone, so its observer sees the values for this
            // call; a null data still posts an empty string.
            type.value = set
            selPos.value = pos
            praiseAZone.value = data.data ?: ""
        }
    }

    fun followData(uid: String) {
        launchUI {
            // The follow answer is not read; the uid is posted once the call returns, telling
            // observers which user was followed. cancelFollowData works the same way.
            repository.follow(uid)
            followData.value = uid
        }
    }

    fun cancelFollowData(uid: String) {
        launchUI {
            repository.cancel_follow(uid)
            cancelFollowData.value = uid
        }
    }

    fun add_blacklist(uid: String) {
        // Null data becomes an empty string, so the observer still fires.
        launchUI { addBlack.value = repository.add_blacklist(uid).data ?: "" }
    }

    fun remove_blacklist(uid: String) {
        launchUI { removeBlackData.value = repository.remove_blacklist(uid).data ?: "" }
    }

    /** Comma-separated picture paths for the album. */
    fun add_user_albums(paths: String) {
        launchUI { addImgData.value = repository.add_user_albums(paths).data ?: "" }
    }

    fun delImg(aid: String) {
        launchUI { delImgData.value = repository.upload_del(aid).data ?: "" }
    }
}
