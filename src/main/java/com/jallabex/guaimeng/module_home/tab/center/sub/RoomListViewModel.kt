/*
 * Rooms of the "more rooms" screen: loadRoomCategories fills roomCategories with the room
 * categories (tid 4), loadRoomData fills roomData with one page of rooms for the given filter.
 * RoomTypeFragment's banner (bannerListBean) and its two room lists (roomData2, roomData3) load
 * the same way.
 */
package com.jallabex.guaimeng.module_home.tab.center.sub

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.BannerBean
import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.CategorRoomBean

class RoomListViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val roomCategories = MutableLiveData<List<CategorRoomBean>>()
    val roomData = MutableLiveData<List<RoomListBean>>()
    val roomData2 = MutableLiveData<List<RoomListBean>>()
    val roomData3 = MutableLiveData<List<RoomListBean>>()
    val bannerListBean = MutableLiveData<MutableList<BannerBean>>()

    fun loadRoomCategories() {
        launchUI { roomCategories.value = repository.roomCategories("4").data }
    }

    fun loadRoomData(map: Map<String, String>) {
        launchUI { roomData.value = repository.getRoomList(map).data }
    }

    fun loadRoomData2(map: Map<String, String>) {
        launchUI { roomData2.value = repository.getRoomList(map).data }
    }

    fun loadRoomData3(map: Map<String, String>) {
        launchUI { roomData3.value = repository.getRoomList(map).data }
    }

    fun getBannerList() {
        launchUI { bannerListBean.value = repository.get_banner_list().data.toMutableList() }
    }
}
