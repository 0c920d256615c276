/*
 * Holds the live room's observable state and runs its server calls. Each action method starts a
 * coroutine with launchUI, waits for a repository reply and writes the result into a
 * MutableLiveData that the screen observes. Follow and unfollow go through baseRepository and also
 * toast the server message. Room data goes through this class's own LiveRepository. loadMcListInfo
 * keeps the raw microphone reply and a flattened seat list side by side, and user_up_micro reads
 * the room id from roomInfo, so roomInfo must be filled before it is called.
 */
package com.jallabex.module_live.ui.room

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.model.BoxBaoLvBean
import com.jallabex.module_live.model.BoxJiLuBean
import com.jallabex.module_live.model.BoxJiangChiBean
import com.jallabex.module_live.model.BoxZPListBean
import com.jallabex.module_live.model.MyGiftBean
import com.jallabex.module_live.model.OpenBoxBean
import com.jallabex.module_live.model.OtherUserBean
import com.jallabex.module_live.model.RankListBean
import com.jallabex.module_live.model.ShouQiBangBean
import com.jallabex.module_live.repository.LiveRepository

class RoomViewModel : BaseViewModel() {

    val repository: LiveRepository = LiveRepository()

    var sendGiftAllResult: MutableLiveData<Any?> = MutableLiveData()


    /**
     * 用户信息
     */
    var otherUserData: MutableLiveData<OtherUserBean?> = MutableLiveData()

    /**
     * Starts at -1 rather than null, so an observer gets a value as soon as it subscribes.
     */
    var selectPost: MutableLiveData<Int?> = MutableLiveData(-1)

    var otherUserType: MutableLiveData<Int?> = MutableLiveData()

    var clearMeiLiData: MutableLiveData<Any?> = MutableLiveData()


    var roomJiangChiBean: MutableLiveData<ArrayList<BoxJiangChiBean>?> = MutableLiveData()

    var boxZPListBean: MutableLiveData<BoxZPListBean?> = MutableLiveData()

    var jiangChiBean: MutableLiveData<ArrayList<BoxJiangChiBean>?> = MutableLiveData()

    var jiLuBean: MutableLiveData<ArrayList<BoxJiLuBean>?> = MutableLiveData()

    var shouQiBangBean: MutableLiveData<ArrayList<ShouQiBangBean>?> = MutableLiveData()

    var openBoxBean: MutableLiveData<OpenBoxBean?> = MutableLiveData()

    var guizheString: MutableLiveData<String?> = MutableLiveData()

    var baolvBean: MutableLiveData<BoxBaoLvBean?> = MutableLiveData()
    /**
     * 关注
     */
    var followData: MutableLiveData<Any> = MutableLiveData()

    /**
     * 取消关注
     */
    var cancelFollowData: MutableLiveData<Any> = MutableLiveData()

    var isPk: MutableLiveData<SocketPkData> = MutableLiveData()
    /**
     * 关注
     */
    fun followData(userId: String) {

        launchUI {

            val data = baseRepository.follow(userId)

            showToast(data.msg)
            followData.value = data.data


        }
    }

    /**
     * 取消关注
     */
    fun cancelFollowData(userId: String) {
        launchUI {

            val data = baseRepository.cancel_follow(userId)

            showToast(data.msg)

            cancelFollowData.value = data.data

        }
    }



    var giftListAdminData: MutableLiveData<MyGiftBean?> = MutableLiveData()


    var giftListPopData1: MutableLiveData<MyGiftBean?> = MutableLiveData()
    var giftListPopData2: MutableLiveData<MyGiftBean?> = MutableLiveData()
    var giftListPopData3: MutableLiveData<MyGiftBean?> = MutableLiveData()


    /**
     * 房间排行榜
     */
    var rankDataList: MutableLiveData<List<RankListBean>?> = MutableLiveData()
    fun loadRankData(rid: String) {
        launchUI {
            // The last two arguments are always "1". data.data must be non-null, or !! throws
            // inside the coroutine.
            val data = repository.get_room_rank(rid, "1", "1")

            rankDataList.value = data.data!!.list


        }
    }


    fun loadMcListInfo(rid: String?, is_pk: SocketPkData) {

        launchUI {


            // A null rid is sent as the text "null".
            val data = repository.get_room_micro_info(rid.toString())


            // Keeps the raw reply so the list below is built from it. Both reads use !!, so a null
            // data throws before any list is posted.
            mcListBean_old.value = data.data


            // The host goes first, then mc_list in order. For example, a host plus 8 seats gives 9
            // entries, and mc_list seat i sits at index i+1.
            val arrayList = ArrayList<McInfo>()
            arrayList.add(mcListBean_old.value!!.host_info)
            arrayList.addAll(mcListBean_old.value!!.mc_list)

            // isPk is set before mcListBean, so an observer reacting to the new seat list can
            // already read the matching PK state.
            isPk.value = is_pk

            mcListBean.value = arrayList

        }
    }


    fun user_up_micro(micro_id: String) {
        launchUI {

            // roomInfo must hold the current room first. If it or its rid is null, the text "null"
            // is sent as the room id.
            val data = repository.user_up_micro(roomInfo.value?.rid.toString(), micro_id)


            // Posts the whole reply object, not only its data field as the other loaders do.
            userUpMicro.value = data



        }

    }

}
