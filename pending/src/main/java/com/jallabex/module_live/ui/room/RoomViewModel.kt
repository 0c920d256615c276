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
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.CalculatorBean
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.IsOpenBean
import com.jallabex.lib_base.model.McInfo
import com.jallabex.lib_base.model.McListBean
import com.jallabex.lib_base.socket.SocketPkData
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
     * From here down the fields are private, so only code inside this class can set or observe
     * them.
     */
    private var otherUserData= MutableLiveData<OtherUserBean>()
    /**
     * Starts at -1 rather than null, so a read before any update returns -1.
     */
    private var selectPost= MutableLiveData<Int>(-1)
    private var otherUserType= MutableLiveData<Int>()

    private var clearMeiLiData= MutableLiveData<Any>()

    private var roomJiangChiBean= MutableLiveData<ArrayList<BoxJiangChiBean>>()
    private var boxZPListBean= MutableLiveData<BoxZPListBean>()
    private var jiangChiBean= MutableLiveData<ArrayList<BoxJiangChiBean>>()
    private var jiLuBean= MutableLiveData<ArrayList<BoxJiLuBean>>()
    private var shouQiBangBean= MutableLiveData<ArrayList<ShouQiBangBean>>()
    private var openBoxBean= MutableLiveData<OpenBoxBean>()
    private var guizheString= MutableLiveData<String>()
    private var baolvBean= MutableLiveData<BoxBaoLvBean>()

    private var followData=MutableLiveData<Any>()
    private var cancelFollowData=MutableLiveData<Any>()
    /**
     * Both isPk and pkInfo carry SocketPkData as two independent fields, so each notifies its own
     * observers only.
     */
    private var isPk= MutableLiveData<SocketPkData>()

    private var giftListAdminData= MutableLiveData<MyGiftBean>()
    private var giftListPopData1= MutableLiveData<MyGiftBean>()
    private var giftListPopData2= MutableLiveData<MyGiftBean>()
    private var giftListPopData3= MutableLiveData<MyGiftBean>()

    private var rankDataList= MutableLiveData<List<RankListBean>>()
    /**
     * The explicit types here match what the constructor call would infer, so they add no
     * constraint.
     */
    private var bean: MutableLiveData<OpenBoxBean> = MutableLiveData<OpenBoxBean>()
    private var openNext: MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * openCCCBean and openCCLBean both hold OpenCCLBean but are distinct instances.
     */
    private var openCCCBean: MutableLiveData<OpenCCLBean> = MutableLiveData<OpenCCLBean>()
    private var openCCLBean: MutableLiveData<OpenCCLBean> = MutableLiveData<OpenCCLBean>()
    private var openShow: MutableLiveData<String> = MutableLiveData<String>()
    private var receiveRedPacketBean: MutableLiveData<ReceiveRedPacketBean> = MutableLiveData<ReceiveRedPacketBean>()
    private var roomRedPacketList: MutableLiveData<List<RoomRedPacketListBean>> = MutableLiveData<List<RoomRedPacketListBean>>()
    private var roomDetailsInfo: MutableLiveData<RoomInfoBean> = MutableLiveData<RoomInfoBean>()
    private var pkInfo: MutableLiveData<SocketPkData> = MutableLiveData<SocketPkData>()
    /**
     * These fields are val, so their LiveData instance cannot be swapped out. Every observer that
     * attaches stays on the same object for the ViewModel's lifetime.
     */
    private val packet = MutableLiveData<ShowRedPacket>()
    private val isPrivateChat = MutableLiveData<IsPrivateChat>()
    private val blindBoxImg = MutableLiveData<List<BlindBoxImg>>()
    private val roomSendGiftList = MutableLiveData<List<RoomSendGiftListBean>>()

    /**
     * The monster fields use the same val pattern. Their values stay null until first set, because
     * no initial value is passed.
     */
    private val monsterUserBean = MutableLiveData<MonsterUserBean>()
    private val monsterInfoBean = MutableLiveData<MonsterInfoBean>()
    private val box5JiLuBean = MutableLiveData<ArrayList<Box5JiLuBean>>()
    private val monsterBoxJiangChi =  MutableLiveData<List<BoxJiangChiBean>>()
    /**
     * Like every field after selectPost, this starts with no value, so its first read returns
     * null.
     */
    private val  choiceGoldList=MutableLiveData<ChoiceGoldBean>()
}
