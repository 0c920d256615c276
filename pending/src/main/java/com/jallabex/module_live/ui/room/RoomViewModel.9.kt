/*
 * Loads live-room data for the screen. Each public method starts a coroutine through launchUI,
 * waits for one repository call, and passes only the response's data on, either to a
 * MutableLiveData field that observers watch or to the default EventBus. Assigning value on
 * MutableLiveData must happen on the main thread, so these coroutines have to resume there.
 */
package com.jallabex.module_live.ui.room

import androidx.lifecycle.MutableLiveData
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.module_live.model.BlindBoxImg
import com.jallabex.module_live.model.Box5JiLuBean
import com.jallabex.module_live.model.BoxJiangChiBean
import com.jallabex.module_live.model.ChoiceGoldBean
import com.jallabex.module_live.model.IsPrivateChat
import com.jallabex.module_live.model.MonsterInfoBean
import com.jallabex.module_live.model.MonsterUserBean
import com.jallabex.module_live.model.RoomSendGiftListBean
import com.jallabex.module_live.repository.LiveRepository
import org.greenrobot.eventbus.EventBus

// Live-room data loaders: each one asks the repository for a result and
// stores it in the matching LiveData or posts it on the event bus.
class RoomViewModel : BaseViewModel() {

    /**
     * Declared as var, so the repository can be replaced; every loader reads this field at call
     * time, not at construction.
     */
    var repository = LiveRepository()
    val isPrivateChat = MutableLiveData<IsPrivateChat>()
    val blindBoxImg = MutableLiveData<List<BlindBoxImg>>()
    val roomSendGiftList = MutableLiveData<List<RoomSendGiftListBean>>()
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
    val monsterUserBean = MutableLiveData<MonsterUserBean>()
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

    val monsterInfoBean = MutableLiveData<MonsterInfoBean>()
    /**
     * Shared by get_user_monster_log and get_monster_log, so whichever request finishes last
     * replaces the list; pages are not appended.
     */
    val box5JiLuBean = MutableLiveData<ArrayList<Box5JiLuBean>>()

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
    val monsterBoxJiangChi = MutableLiveData<List<BoxJiangChiBean>>()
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
    val choiceGoldList = MutableLiveData<ChoiceGoldBean>()
    fun choice_gold_list() {
        launchUI {
            val sz = repository.choice_gold_list()
            // The whole previous value is replaced on each call.
            choiceGoldList.value = sz.data
        }
    }
}
