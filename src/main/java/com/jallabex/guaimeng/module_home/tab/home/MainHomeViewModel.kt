/*
 * Holds three LiveData streams for a home screen, each filled by one loader that calls the shared
 * repository inside launchUI and publishes the response's data field; each call replaces the
 * previous value, and the loaders need no order.
 */
package com.jallabex.guaimeng.module_home.tab.home

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.guaimeng.module_home.model.RoomZoneList
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.CategorRoomBean

class MainHomeViewModel: BaseViewModel() {
    var repository = CommonRepository()
    var roomZoneList = MutableLiveData<ArrayList<RoomZoneList>>()
    var roomCategories = MutableLiveData<List<CategorRoomBean>>()
    var roomData = MutableLiveData<List<RoomListBean>>()


    fun get_room_zone_list(map:Map<String,String>){
        launchUI {
            val data = repository.get_room_zone_list(map)
            // Assigning value directly, not through postValue, requires this block to run on the
            // main thread.
            roomZoneList.value = data.data
        }
    }

    fun loadRoomCategories(){
        launchUI {
            // The argument is fixed, so this always requests the same categories.
            val data = repository.roomCategories("4")
            roomCategories.value = data.data
        }
    }

    fun loadRoomData(map: Map<String, String>){
        launchUI {
            val data = repository.getRoomList(map)
            roomData.value = data.data
        }
    }
}
