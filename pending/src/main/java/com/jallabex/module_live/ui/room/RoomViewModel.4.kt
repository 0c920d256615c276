/*
 * Runs the live room's server requests. Each public method starts a coroutine with launchUI, waits
 * for one LiveRepository call and puts the response, or a part of it, into a holder such as
 * shouQiBangBean or sendGiftResult for views to observe. Some methods first show the server's msg
 * as a toast. The methods do not depend on each other and can be called in any order. The only
 * state they share is the repository and these holders.
 */
package com.jallabex.module_live.ui.room

import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.repository.LiveRepository

class RoomViewModel : BaseViewModel() {

    /**
     * Every request made by this view model uses this single repository instance.
     */
    val repository = LiveRepository()


    /**
     * 手气榜排行
     */
    fun get_box_user_sqb_rank(page: String, box_type: String) {
        launchUI {
            val res = repository.get_box_user_sqb_rank(page, box_type)
            shouQiBangBean.value = res.data
        }
    }

    /**
     * 礼物列表
     */
    fun get_gift_list(type: Int) {
        launchUI {
            val res = repository.get_gift_list()
            // All four holders are filled from the same request, so each popup can watch its own
            // copy. A type outside 0 to 3 still runs the fetch but publishes nothing.
            when (type) {
                0 -> giftListAdminData.value = res.data
                1 -> giftListPopData1.value = res.data
                2 -> giftListPopData2.value = res.data
                3 -> giftListPopData3.value = res.data

            }
        }
    }

    //房内表情
    fun get_room_emoji() {
        launchUI {
            val res = repository.get_room_emoji()
            emojiData.value = res.data
        }
    }

    //房内表情详情
    fun get_room_emoji_info(msg: String) {
        launchUI {
            val res = repository.get_room_emoji_info(msg)
            emojiDetailData.value = res.data
        }
    }

    /**
     * 房内关闭麦
     */
    fun shutMicrophone(rid: String, position: Int) {
        launchUI {
            val res = repository.shut_microphone(rid, position)
            showToast(res.msg)
            // Observers get only the room id, not the response, so they can tell which room
            // changed but not the result.
            shutMicrophoneData.value = rid
        }
    }


    /**
     * 房内开启麦
     */
    fun openMicrophone(rid: String, position: Int) {
        launchUI {
            val res = repository.open_microphone(rid, position)
            showToast(res.msg)
            openMicrophoneData.value = rid
        }
    }


    /**
     * 送礼
     *  gid	是	string	礼物id
     *  rid	是	string	房间id
     *  to_uid_list	是	string	用户uid列表
     *  num	是	string	数量
     *  pack	是	string	背包标识
     */
    fun send_gift(gid: String, rid: String, to_uid_list: String, num: String, pack: String) {

        launchUI {
            val res = repository.send_gift(gid, rid, to_uid_list, num, pack)
            showToast(res.msg);
            // The toast has already shown the plain message. Appending the current millis makes
            // repeated identical replies differ, for example "ok" becomes "ok" followed by digits.
            res.msg += System.currentTimeMillis()
            sendGiftResult.value = res;

        }
    }

    /**
     * 送出全部背包礼物
     */
    fun send_all_pack_gift(rid: String, recived_uid: String) {
        launchUI {
            val res = repository.send_all_pack_gift(rid, recived_uid)
            // Unlike send_gift, this method shows no toast and leaves msg unchanged.
            sendGiftAllResult.value = res;

        }
    }

    /**
     * 用户详情
     * rid	是	string	房间id
     * uid	是	string	用户uid
     */
    fun get_other_user(rid: String, uid: String) {
        launchUI {
            val res = repository.get_other_user(rid, uid)
            otherUserData.value = res.data;

        }
    }

    /**
     * 清空魅力值
     * @param rid   房间id
     * @param uid   用户uid
     */
    fun cleargiftpricecount(rid: String, uid: String) {
        launchUI {
            val res = repository.cleargiftpricecount(rid, uid)
            showToast(res.msg);
            clearMeiLiData.value = res.data;
        }
    }

}
