/*
 * Fetches the home tab's data for a screen to observe. Each public method runs one repository call
 * inside launchUI and writes the response's data field into its own MutableLiveData. Results reach
 * callers only through these fields, not as return values. The methods can be called in any order,
 * since none reads another's state.
 */
package com.jallabex.guaimeng.module_home.tab.center

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_home.model.BannerBean
import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.guaimeng.module_home.model.UserRecommendBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.CategorRoomBean
import com.jallabex.lib_base.model.RankTopThreeBean

class MainCenterViewModel : BaseViewModel() {

    /**
     * Every loader uses this one instance, always from inside a launchUI block.
     */
    var repository: CommonRepository = CommonRepository()

    var rankTopThreeBean = MutableLiveData<RankTopThreeBean>()
    var roomData = MutableLiveData<List<RoomListBean>>()
    /**
     * Gets its data from the same room-list request as roomData. Two lists built from different
     * maps can therefore be shown side by side without one overwriting the other.
     */
    var roomData2 = MutableLiveData<List<RoomListBean>>()
    var openVerify = MutableLiveData<Any>()
    var roomCategories = MutableLiveData<List<CategorRoomBean>>()
    var bannerListBean = MutableLiveData<List<BannerBean>>()
    var userRecommend = MutableLiveData<ArrayList<UserRecommendBean>>()
    var userRecommend2 = MutableLiveData<List<UserRecommendBean>>()


    fun loadRoomCategories() {
        launchUI {
            val data = repository.roomCategories("4")
            // Because this assigns value rather than calling postValue, the block must run on the
            // main thread.
            roomCategories.value = data.data
        }
    }

    /**
     * The map goes unchanged to getRoomList, and each call replaces roomData with whatever list
     * comes back.
     */
    fun loadRoomData(map: Map<String, String>) {
        launchUI {
            val data = repository.getRoomList(map)
            roomData.value = data.data
        }
    }

    fun loadRoomData2(map: Map<String, String>) {
        launchUI {
            val data = repository.getRoomList(map)
            roomData2.value = data.data
        }
    }


    fun getBannerList() {
        launchUI {
            val data = repository.get_banner_list()
            bannerListBean.value = data.data
        }
    }


    fun get_user_rank_top() {
        launchUI {
            val data = repository.get_user_rank_top()
            rankTopThreeBean.value = data.data
        }
    }

    fun user_open_verify_token() {
        launchUI {
            val data = repository.user_open_verify_token()
            openVerify.value = data.data
        }
    }


    fun get_user_recommend() {
        launchUI {
            val data = repository.get_user_recommend()
            userRecommend.value = data.data
        }
    }

    fun get_user_find() {
        launchUI {
            val data = repository.get_user_find()
            // Kept apart from userRecommend, which holds the get_user_recommend result as an
            // ArrayList.
            userRecommend2.value = data.data
        }
    }


}
