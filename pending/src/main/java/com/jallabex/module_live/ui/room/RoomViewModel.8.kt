/*
 * Holds live-room state for the UI. Each public function starts a launchUI block that calls
 * LiveRepository, then either shows a toast or publishes the result into a MutableLiveData field
 * that views observe. The fields are mutable vars, so observers must be attached to the instance
 * that is currently stored. Grabbing a red packet also triggers a refresh of the room's red packet
 * list, so those two LiveData fields update one after the other.
 */
package com.jallabex.module_live.ui.room

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.model.ReceiveRedPacketBean
import com.jallabex.module_live.model.RoomInfoBean
import com.jallabex.module_live.model.RoomRedPacketListBean
import com.jallabex.module_live.model.ShowRedPacket
import com.jallabex.module_live.repository.LiveRepository

class RoomViewModel : BaseViewModel() {

    var repository = LiveRepository()
    /**
     * Carries the type string passed to user_dispose_gashapon, and is set only after the
     * repository call has returned.
     */
    var openShow = MutableLiveData<String>()
    //打开的红包
    var receiveRedPacketBean = MutableLiveData<ReceiveRedPacketBean>()
    //房间红包列表
    var roomRedPacketList = MutableLiveData<List<RoomRedPacketListBean>>()
    //房间详细信息
    var roomDetailsInfo = MutableLiveData<RoomInfoBean>()


    /**
     * PK信息
     */
    var pkInfo = MutableLiveData<SocketPkData>()

    //扭蛋编辑房间扭蛋数量
    fun edit_room_gashapon_num(
        rid: String,
        gashapon_num: String
    ) {
        launchUI {
            repository.edit_room_gashapon_num(rid, gashapon_num)
            showToast("操作成功")
        }
    }

    /**
     * 扭蛋概率处理
     * gid  扭蛋ID
     */
    fun user_dispose_gashapon(rid: String, gid: String, type: String) {
        launchUI {
            repository.user_dispose_gashapon(rid, gid, type)
            // Set after the repository call, so observers see the type only once the request has
            // completed.
            openShow.value = type
        }
    }

    /**
     * 发红包
     */
    fun packet_add(
        room_number: String,
        money: String,//金额
        sum: String,//数量
        remark: String
    ) {
        launchUI {
            val packetAdd = repository.packet_add(room_number, money, sum, remark)
            showToast(packetAdd.msg)
        }
    }

    /**
     * 抢红包
     */
    fun packet_edit(
        packet_id: String,//红包id
        room_number: String
    ) {
        launchUI {
            val packetEdit = repository.packet_edit(packet_id, room_number)
            showToast(packetEdit.msg)
            // packetEdit.data is published as is, even when it is null, before the list refresh
            // starts.
            receiveRedPacketBean.value = packetEdit.data
            // Requires roomInfo.value and its rid to be non-null, because the !! throws otherwise.
            // This runs after the toast and the bean update.
            packet_list(roomInfo.value?.rid!!)
        }
    }

    /**
     * 房间红包列表
     * rid: 房间id
     */
    fun packet_list(rid: String) {
        launchUI {
            // Null data becomes an empty ArrayList, so observers always get a list. For example, a
            // room with no packets yields an empty list rather than null.
            roomRedPacketList.value = repository.packet_list(rid).let {
                if (it.data == null) ArrayList() else it.data
            }
        }
    }

    /**
     * 房间信息
     * rid: 房间id
     */

    fun room_info(rid: String) {
        launchUI {
            roomDetailsInfo.value = repository.room_info(rid).data
        }
    }

    /**
     * 关闭房间pk
     * rid : 房间rid
     */
    fun close_room_pk_by_rid(rid: String) {
        launchUI {
            val close_room_pk_by_rid = repository.close_room_pk_by_rid(rid)
        }
    }

    /**
     *房间PK信息
     */
    fun get_room_pk_info(rid: String) {
        launchUI {
            pkInfo.value = repository.get_room_pk_info(rid).data
        }
    }

    /**
     * 红包入口开关
     */
    val packet = MutableLiveData<ShowRedPacket>()

    /**
     * 红包入口开关
     *  rid 房间id
     */
    fun packet(
        rid: String
    ) {
        launchUI {
            val rp = repository.packet(rid)
            packet.value = rp.data
        }
    }

}
