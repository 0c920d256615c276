/*
 * Gathers the live room's observable state in one ViewModel: a LiveRepository plus many
 * MutableLiveData fields, each a separate channel for one kind of result, such as the online
 * count, the microphone list, admin changes, gifts, boxes, red packets and PK data. A value
 * reaches the screen when code sets it on a field that the screen observes. Fields built without
 * an argument hold null until their first set. Most fields are var, so swapping in a new instance
 * rather than a new value leaves existing observers on the old one.
 */
package com.jallabex.module_live.ui.room

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.CalculatorBean
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.IsOpenBean
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.model.McListBean
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.lib_base.util.SBUtils
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.model.BlindBoxImg
import com.jallabex.module_live.model.Box5JiLuBean
import com.jallabex.module_live.model.BoxBaoLvBean
import com.jallabex.module_live.model.BoxJiLuBean
import com.jallabex.module_live.model.BoxJiangChiBean
import com.jallabex.module_live.model.BoxZPListBean
import com.jallabex.module_live.model.ChoiceGoldBean
import com.jallabex.module_live.model.EmojiBean
import com.jallabex.module_live.model.EmojiDetailBean
import com.jallabex.module_live.model.IsPrivateChat
import com.jallabex.module_live.model.MoneyBean
import com.jallabex.module_live.model.MonsterInfoBean
import com.jallabex.module_live.model.MonsterUserBean
import com.jallabex.module_live.model.MyGiftBean
import com.jallabex.module_live.model.OpenBoxBean
import com.jallabex.module_live.model.OpenCCLBean
import com.jallabex.module_live.model.OtherUserBean
import com.jallabex.module_live.model.PkStartBean
import com.jallabex.module_live.model.RankListBean
import com.jallabex.module_live.model.ReceiveRedPacketBean
import com.jallabex.module_live.model.RoomInfoBean
import com.jallabex.module_live.model.RoomMultipleItem
import com.jallabex.module_live.model.RoomRedPacketListBean
import com.jallabex.module_live.model.RoomSendGiftListBean
import com.jallabex.module_live.model.RoomUserList
import com.jallabex.module_live.model.RoomUserVip
import com.jallabex.module_live.model.ShouQiBangBean
import com.jallabex.module_live.model.ShowRedPacket
import com.jallabex.module_live.model.UserWorldStatus
import com.jallabex.module_live.repository.LiveRepository
import org.greenrobot.eventbus.EventBus

// Holds the live-room state: the repository and the LiveData fields that
// carry room, microphone, admin, gift, box and red packet results to the screen.
class RoomViewModel: BaseViewModel() {

    /**
     * Built when the ViewModel is built. Because it is a public var, any caller can replace it.
     */
    var repository: LiveRepository = LiveRepository()

    /**
     * This is the only public field given a starting value. Observers get "0" as a String as soon
     * as they attach, before any update.
     */
    var onilneNum=MutableLiveData("0")

    /**
     * Keeps the whole McListBean wrapper. mcListBean below carries just an ArrayList of McInfo, so
     * the two can be set and observed separately.
     */
    var mcListBean_old= MutableLiveData<McListBean>()
    var mcListBean= MutableLiveData<ArrayList<McInfo>>()
    var roomInfo= MutableLiveData<EnterRoomInfo>()
    /**
     * Typed Any, so the field fixes no payload shape. Observers must cast the value or ignore it,
     * and the same applies to the other Any fields.
     */
    var userUpMicro= MutableLiveData<Any>()

    /**
     * The four admin fields share the String type but are separate instances, so setting one never
     * notifies observers of another.
     */
    var setSuperAdminData=MutableLiveData<String>()
    var removeSuperAdminData=MutableLiveData<String>()
    var setAdminData=MutableLiveData<String>()
    var removeAdminData=MutableLiveData<String>()
    var userDownMicro= MutableLiveData<Any>()
    var emojiData= MutableLiveData<ArrayList<EmojiBean>>()
    var emojiDetailData= MutableLiveData<EmojiDetailBean>()
    var jinYanData= MutableLiveData<String>()
    var jinYanJCData= MutableLiveData<String>()
    var jinMaiData= MutableLiveData<String>()
    var jinMaiJCData= MutableLiveData<String>()
    var outRoomData= MutableLiveData<String>()
    var goMicrophoneData2=MutableLiveData<String>()
    var upManagerMicData=MutableLiveData<String>()
    var managerUp= MutableLiveData<Any>()
    var managerDown= MutableLiveData<Any>()
    var isOpenBean= MutableLiveData<IsOpenBean>()
    var clearMeiLiDataAll= MutableLiveData<Any>()
    var roomUserVip= MutableLiveData<RoomUserVip>()
    var notSpeakStatusData= MutableLiveData<UserWorldStatus>()
    var keepYesData= MutableLiveData<Any>()
    var keepNoData= MutableLiveData<Any>()
    /**
     * The three RoomUserList fields are separate instances of one type, so each list can be set
     * without triggering observers of the other two.
     */
    var roomUsersData= MutableLiveData<RoomUserList>()
    var roomUsersData2= MutableLiveData<RoomUserList>()
    var roomUsersData3= MutableLiveData<RoomUserList>()
    var calculatorBean= MutableLiveData<CalculatorBean>()

    /**
     * moneyBean and moneyBean2 share a type but notify independently, like the user-list fields
     * above.
     */
    var moneyBean= MutableLiveData<MoneyBean>()
    var moneyBean2= MutableLiveData<MoneyBean>()
    var zhuanZengBean= MutableLiveData<Any>()
    var shutMicrophoneData= MutableLiveData<String>()
    var openMicrophoneData= MutableLiveData<String>()

    var sendGiftUser= MutableLiveData<RoomMultipleItem>()
    var sendGiftResult= MutableLiveData<Any>()
    var sendGiftAllResult= MutableLiveData<Any>()

    /**
     * From here down the fields are read from outside too (the room screen and its Java popups
     * through getters), so they are public like the ones above.
     */
    var otherUserData= MutableLiveData<OtherUserBean>()
    /**
     * Starts at -1 rather than null, so a read before any update returns -1.
     */
    var selectPost= MutableLiveData<Int>(-1)
    var otherUserType= MutableLiveData<Int>()

    var clearMeiLiData= MutableLiveData<Any>()

    var roomJiangChiBean= MutableLiveData<ArrayList<BoxJiangChiBean>>()
    var boxZPListBean= MutableLiveData<BoxZPListBean>()
    var jiangChiBean= MutableLiveData<ArrayList<BoxJiangChiBean>>()
    var jiLuBean= MutableLiveData<ArrayList<BoxJiLuBean>>()
    var shouQiBangBean= MutableLiveData<ArrayList<ShouQiBangBean>>()
    var openBoxBean= MutableLiveData<OpenBoxBean>()
    var guizheString= MutableLiveData<String>()
    var baolvBean= MutableLiveData<BoxBaoLvBean>()

    var followData=MutableLiveData<Any>()
    var cancelFollowData=MutableLiveData<Any>()
    /**
     * Both isPk and pkInfo carry SocketPkData as two independent fields, so each notifies its own
     * observers only.
     */
    var isPk= MutableLiveData<SocketPkData>()

    var giftListAdminData= MutableLiveData<MyGiftBean>()
    var giftListPopData1= MutableLiveData<MyGiftBean>()
    var giftListPopData2= MutableLiveData<MyGiftBean>()
    var giftListPopData3= MutableLiveData<MyGiftBean>()

    var rankDataList= MutableLiveData<List<RankListBean>>()
    /**
     * The explicit types here match what the constructor call would infer, so they add no
     * constraint.
     */
    var bean: MutableLiveData<OpenBoxBean> = MutableLiveData<OpenBoxBean>()
    var openNext: MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * openCCCBean and openCCLBean both hold OpenCCLBean but are distinct instances.
     */
    var openCCCBean: MutableLiveData<OpenCCLBean> = MutableLiveData<OpenCCLBean>()
    var openCCLBean: MutableLiveData<OpenCCLBean> = MutableLiveData<OpenCCLBean>()
    var openShow: MutableLiveData<String> = MutableLiveData<String>()
    var receiveRedPacketBean: MutableLiveData<ReceiveRedPacketBean> = MutableLiveData<ReceiveRedPacketBean>()
    var roomRedPacketList: MutableLiveData<List<RoomRedPacketListBean>> = MutableLiveData<List<RoomRedPacketListBean>>()
    var roomDetailsInfo: MutableLiveData<RoomInfoBean> = MutableLiveData<RoomInfoBean>()
    var pkInfo: MutableLiveData<SocketPkData> = MutableLiveData<SocketPkData>()
    /**
     * These fields are val, so their LiveData instance cannot be swapped out. Every observer that
     * attaches stays on the same object for the ViewModel's lifetime.
     */
    val packet = MutableLiveData<ShowRedPacket>()
    val isPrivateChat = MutableLiveData<IsPrivateChat>()
    val blindBoxImg = MutableLiveData<List<BlindBoxImg>>()
    val roomSendGiftList = MutableLiveData<List<RoomSendGiftListBean>>()

    /**
     * The monster fields use the same val pattern. Their values stay null until first set, because
     * no initial value is passed.
     */
    val monsterUserBean = MutableLiveData<MonsterUserBean>()
    val monsterInfoBean = MutableLiveData<MonsterInfoBean>()
    val box5JiLuBean = MutableLiveData<ArrayList<Box5JiLuBean>>()
    val monsterBoxJiangChi =  MutableLiveData<List<BoxJiangChiBean>>()
    /**
     * Like every field after selectPost, this starts with no value, so its first read returns
     * null.
     */
    val  choiceGoldList=MutableLiveData<ChoiceGoldBean>()

    /**
     * The PK start state the gift button and the PK bar read (start/end time, whether it has
     * started, the two sides and the ranking page); nothing in the room fills it yet.
     */
    var socketPkBean = MutableLiveData<PkStartBean>()

    /**
     * Collects the room when is_collect is "2" and removes it otherwise; the answer comes back on
     * keepYesData / keepNoData like the collect button of the details dialog.
     */
    fun markRoom(rid: String, is_collect: String) {
        if (is_collect == "2") room_mykeep(rid) else remove_mykeep(rid)
    }

    /*
     * Holds the live room's observable state and runs its server calls. Each action method starts a
     * coroutine with launchUI, waits for a repository reply and writes the result into a
     * MutableLiveData that the screen observes. Follow and unfollow go through baseRepository and also
     * toast the server message. Room data goes through this class's own LiveRepository. loadMcListInfo
     * keeps the raw microphone reply and a flattened seat list side by side, and user_up_micro reads
     * the room id from roomInfo, so roomInfo must be filled before it is called.
     */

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

    /**
     * 房间排行榜
     */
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

    /*
     * Sends box and microphone requests to LiveRepository inside launchUI blocks and posts each
     * payload to the LiveData field the screen observes. Every method makes one request and writes one
     * result field. Only `bean` is declared here; the other result fields come from BaseViewModel.
     */

    fun user_down_micro() = launchUI {
        // If roomInfo has no value, the safe call yields null and toString() sends the text "null"
        // as the room id.
        val data = repository.user_down_micro(roomInfo.value?.rid.toString())
        userDownMicro.value = data
    }

    //宝箱列表
    fun get_box_list(tid: String) = launchUI {
        val data = repository.get_box_list(tid)
        jiangChiBean.value = data.data
    }

    //房间号宝箱列表
    fun get_box_list_inroom(tid: String) = launchUI {
        // This makes the same request as get_box_list but writes to roomJiangChiBean, so the two
        // lists never overwrite each other.
        val data = repository.get_box_list(tid)
        roomJiangChiBean.value = data.data
    }

    fun get_box_lists(tid: String) = launchUI {
        val data = repository.get_box_lists(tid)
        boxZPListBean.value = data.data
    }

    //宝箱玩法规则
    fun get_box_note(box_type: String) = launchUI {
        val data = repository.get_box_note(box_type)
        guizheString.value = data.data
    }

    //新版宝箱玩法规则
    fun get_new_box_note(box_type: String) = launchUI {
        val data = repository.get_new_box_note(box_type)
        // This shares guizheString with get_box_note, so whichever request finishes last sets the
        // rules text.
        guizheString.value = data.data
    }

    //统计
    fun get_user_box_count(type: String) = launchUI {
        val data = repository.get_user_box_count(type)
        baolvBean.value = data.data
    }

    //宝箱记录列表
    fun get_user_box_gift_list(page: String, box_type: String) = launchUI {
        val data = repository.get_user_box_gift_list(page, box_type)
        jiLuBean.value = data.data
    }

    //打开宝箱

    fun open_box(open_num: String, rid: String, tid: String) {
        launchUI {
            val data = repository.open_box(open_num, rid, tid)
            // Code 206 goes to bean and any other code goes to openBoxBean, so each observer sees
            // only its own outcome.
            if (data.code == 206) {
                bean.value = data.data
            } else {
                //打开宝箱
                openBoxBean.value = data.data
            }
        }
    }

    fun open_box_buy_decorate(
        box_type: String,
        buy_decorate_num: String,
        agree_open_auto_buy: String
    ) = launchUI {
        val data = repository.open_box_buy_decorate(box_type, buy_decorate_num, agree_open_auto_buy)
        // The response is not used; the balance is fetched only after the purchase call returns.
        get_user_money()
    }

    /*
     * Runs the live room's server requests. Each public method starts a coroutine with launchUI, waits
     * for one LiveRepository call and puts the response, or a part of it, into a holder such as
     * shouQiBangBean or sendGiftResult for views to observe. Some methods first show the server's msg
     * as a toast. The methods do not depend on each other and can be called in any order. The only
     * state they share is the repository and these holders.
     */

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

    /*
     * Sends room-moderation and room-status requests through one LiveRepository and publishes each
     * result to an observable value. Every method runs its request inside launchUI, so nothing is
     * posted until the repository call returns. The user actions toast the response msg and then post
     * the uid they were given. The status and keep calls show no toast and post the response's data
     * instead.
     */

    fun jinYan(rid: String, uid: String) {
        launchUI {
            val response = repository.lock_user_world(rid, uid)
            showToast(response.msg)
            // Posts the uid argument rather than anything read from the response, so observers
            // learn which user the request targeted.
            jinYanData.value = uid
        }
    }

    fun jinYanJC(rid: String, uid: String) {
        launchUI {
            val response = repository.unlock_user_world(rid, uid)
            showToast(response.msg)
            jinYanJCData.value = uid
        }
    }

    fun jinMai(rid: String, uid: String) {
        launchUI {
            val response = repository.lock_user_micro(rid, uid)
            showToast(response.msg)
            jinMaiData.value = uid
        }
    }

    fun jinMaiJC(rid: String, uid: String) {
        launchUI {
            val response = repository.unlock_user_micro(rid, uid)
            showToast(response.msg)
            jinMaiJCData.value = uid
        }
    }

    fun outRoom(rid: String, uid: String) {
        launchUI {
            val response = repository.out_room(rid, uid)
            showToast(response.msg)
            outRoomData.value = uid
        }
    }

    fun notSpeakStatus(rid: String) {
        launchUI {
            val data = repository.get_user_world_status(rid)
            // Posts the response payload itself, because no user id is involved.
            notSpeakStatusData.value = data.data
        }
    }

    fun room_mykeep(rid: String) {
        launchUI {
            val data = repository.room_mykeep(rid)
            keepYesData.value = data.data
        }
    }

    fun remove_mykeep(rid: String) {
        launchUI {
            val data = repository.remove_mykeep(rid)
            keepNoData.value = data.data
        }
    }

    fun room_owner_down_micro(rid: String, uid: String) {
        launchUI {
            val response = repository.room_owner_down_micro(rid, uid)
            showToast(response.msg)
            // The uid is posted into goMicrophoneData2.
            goMicrophoneData2.value = uid
        }
    }

    fun room_owner_up_micro(rid: String, uid: String, micro_id: String) {
        launchUI {
            // micro_id is passed on unchanged alongside the room and user ids.
            val response = repository.room_owner_up_micro(rid, uid, micro_id)
            showToast(response.msg)
            upManagerMicData.value = uid
        }
    }

    /*
     * Wraps the live-room requests for the screen: each method runs its repository call inside
     * launchUI, then posts the result to a LiveData that the screen observes. Several methods share
     * one request but post to different LiveData targets, so each observer only reacts to its own
     * caller.
     */

    //房主上麦
    fun host_up_micro(rid: String) {
        launchUI {
            val data = repository.host_up_micro(rid)
            showToast(data.msg)
            // Posts the room id rather than the response, and only after the request returns.
            managerUp.value = rid
        }
    }

    //房主下麦
    fun host_down_micro(rid: String) {
        launchUI {
            val data = repository.host_down_micro(rid)
            showToast(data.msg)
            managerDown.value = rid
        }
    }

    //房间清空魅力值
    fun clear_user_charm_all(rid: String) {
        launchUI {
            val data = repository.clear_user_charm_all(rid)
            showToast(data.msg)
            clearMeiLiDataAll.value = rid
        }
    }

    //宝箱是否开启
    fun is_open_box(rid: String) {
        launchUI {
            val data = repository.is_open_box(rid)
            // Posts only the response's data field; the wrapper's msg is not shown here.
            isOpenBean.value = data.data
        }
    }

    //获取房间VIP信息
    fun get_room_user_vip(rid: String) {
        launchUI {
            val data = repository.get_room_user_vip(rid)
            roomUserVip.value = data.data
        }
    }

    //获取用户信息
    fun getRoomUsers(rid: String, position: Int, b: Boolean) {
        launchUI {
            // An empty uid is passed here, while get_room_user_list forwards the caller's uid.
            val data = repository.get_room_user_list(rid, "")
            val roomUserList = data.data
            // Copies the caller's position and flag onto the returned list before posting, so the
            // observer knows which request it answers.
            roomUserList.position = position
            roomUserList.showSearch = b
            roomUsersData.value = roomUserList
        }
    }

    fun get_room_user_list(rid: String, uid: String) {
        launchUI {
            val data = repository.get_room_user_list(rid, uid)
            roomUsersData3.value = data.data
        }
    }

    //获取用户信息
    fun getRoomUsers2(rid: String) {
        launchUI {
            val data = repository.get_room_user_list(rid, "")
            // Uses the same request as getRoomUsers but posts to roomUsersData2, leaving
            // roomUsersData observers untouched.
            roomUsersData2.value = data.data
        }
    }

    //获取提现信息
    fun getMoneyData() {
        launchUI {
            val data = repository.get_user_withdrawal_info()
            moneyBean.value = data.data
        }
    }

    //宝箱
    fun europe_key_num() {
        launchUI {
            val data = repository.europe_key_num()
            // Posts to moneyBean2, so withdrawal info in moneyBean is not overwritten.
            moneyBean2.value = data.data

        }
    }

    /*
     * Sends live-room requests to one LiveRepository inside launchUI coroutines and posts each result
     * to a MutableLiveData that the room screen can observe. The admin and super-admin methods publish
     * the uid they were given rather than a server reply. The gashapon methods store the response's
     * data field, and the room variant stores the whole response. Each value is assigned only after
     * its repository call returns.
     */
    // Each request runs through launchUI and pushes its result into the matching live data.

    fun set_room_admin(rid:String,uid:String){
        launchUI {
            repository.set_room_admin(rid,uid)
            // Observers receive the promoted uid, so one observer can update that user's row
            // without parsing a response.
            setAdminData.value = uid
        }
    }

    fun removeAdmin(rid:String,uid:String){
        launchUI {
            repository.unset_room_admin(rid,uid)
            removeAdminData.value = uid
        }
    }

    fun set_room_super_admin(rid:String,uid:String){
        launchUI {
            repository.set_room_super_admin(rid,uid)
            setSuperAdminData.value = uid
        }
    }

    fun unset_room_super_admin(rid:String,uid:String){
        launchUI {
            repository.unset_room_super_admin(rid,uid)
            removeSuperAdminData.value = uid
        }
    }

    /*开箱*/
    fun open_gashapon(rid: String) {
        launchUI {
            // Replaces the previous value on every call, so each opening notifies observers again.
            openCCCBean.value = repository.open_gashapon(rid).data
            showToast("操作成功")
        }
    }

    /*连开*/
    fun open_room_gashapon(rid: String) {
        launchUI {
            openNext.value = repository.open_room_gashapon(rid)
            showToast("操作成功")
        }
    }

    /*获取连开信息*/
    fun user_gashapon_info(rid: String) {
        launchUI {
            openCCLBean.value = repository.user_gashapon_info(rid).data
        }
    }

    fun user_give_integral(reveive_uid: String, integral: String) {
        // An unreadable device id leaves it empty
        var deviceId = ""
        try {
            deviceId = SBUtils.getAndroidId(App.instance)
        } catch (e: java.lang.Exception) {
        }
        // The device id is read before the coroutine starts and is captured by the lambda.
        launchUI{
            zhuanZengBean.value = repository.user_give_integral(reveive_uid, integral, deviceId).data
        }
    }

    fun calculator() {
       launchUI{
           // Only the data field is kept and each call overwrites the last result.
           calculatorBean.value = repository.calculator().data
       }
    }

    /*
     * Holds live-room state for the UI. Each public function starts a launchUI block that calls
     * LiveRepository, then either shows a toast or publishes the result into a MutableLiveData field
     * that views observe. The fields are mutable vars, so observers must be attached to the instance
     * that is currently stored. Grabbing a red packet also triggers a refresh of the room's red packet
     * list, so those two LiveData fields update one after the other.
     */

    /**
     * Carries the type string passed to user_dispose_gashapon, and is set only after the
     * repository call has returned.
     */
    //打开的红包
    //房间红包列表
    //房间详细信息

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

    /*
     * Loads live-room data for the screen. Each public method starts a coroutine through launchUI,
     * waits for one repository call, and passes only the response's data on, either to a
     * MutableLiveData field that observers watch or to the default EventBus. Assigning value on
     * MutableLiveData must happen on the main thread, so these coroutines have to resume there.
     */
    // Live-room data loaders: each one asks the repository for a result and
    // stores it in the matching LiveData or posts it on the event bus.

    /**
     * Declared as var, so the repository can be replaced; every loader reads this field at call
     * time, not at construction.
     */
    fun check_user_chat_private() {
        launchUI {
            val sz = repository.check_user_chat_private()
            // The response code is not checked here, and the data is stored as it arrives.
            isPrivateChat.value = sz.data
        }
    }

    /**
     * 根据礼包ID获取单个盲盒下的所有单元图片
     */
    fun get_cate_blind_box_gift_by_gid(gid: String) {
        launchUI {
            val sz = repository.get_cate_blind_box_gift_by_gid(gid)
            blindBoxImg.value = sz.data
        }
    }

    /**
     * 获取礼包赠送记录
     */
    fun get_room_send_gift_list(rid: String, uid: String, page: String) {
        launchUI {
            val sz = repository.get_room_send_gift_list(rid, uid, page)
            roomSendGiftList.value = sz.data
        }
    }

    /**
     * 获取打怪宝箱数据
     */
    fun get_monster_info() {
        launchUI {
            val sz = repository.get_monster_info()
            // Monster info goes out on the event bus instead of a LiveData, so any subscriber to
            // the data's type receives it, even outside this view model's observers.
            EventBus.getDefault().post(sz.data)
        }
    }

    /**
     * This is the only loader that branches on the response code.
     */
    fun open_beat_monster(rid: String, type: String, money: String) {
        launchUI {
            val sz = repository.open_beat_monster(rid, type, money)
            // 206 时结果写入 bean，其余结果经事件总线发出
            if (sz.code == 206) {
                bean.value = sz.data
            } else {
                EventBus.getDefault().post(sz.data)
            }
        }
    }

    /**
     * 获取打怪的用户记录
     */
    fun get_user_monster_log() {
        launchUI {
            val sz = repository.get_user_monster_log()
            box5JiLuBean.value = sz.data
        }
    }

    /**
     * 分页获取打怪记录，每页10条
     */
    fun get_monster_log(page: String) {
        launchUI {
            // The page size is always the string "10", and callers choose only the page number.
            val sz = repository.get_monster_log(page, "10")
            box5JiLuBean.value = sz.data
        }
    }

    /**
     * 获奖池数据
     */
    fun get_monster_box_list() {
        launchUI {
            val sz = repository.get_monster_box_list()
            monsterBoxJiangChi.value = sz.data
        }
    }

    /**
     * 规则
     */
    fun get_monster_note() {
        launchUI {
            val sz = repository.get_monster_note()
            guizheString.value = sz.data
        }
    }

    /**
     * 为您精选开盒拿金
     */
    fun choice_gold_list() {
        launchUI {
            val sz = repository.choice_gold_list()
            // The whole previous value is replaced on each call.
            choiceGoldList.value = sz.data
        }
    }
}
