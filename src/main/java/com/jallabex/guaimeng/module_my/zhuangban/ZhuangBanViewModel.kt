/*
 * Decoration requests of the shop (ShopFragment: a type's goods, the balance, buying) and of the
 * wardrobe (ZhuangBanActivity/ZhuangBanFragment: the user's decorations of a type, wearing and
 * taking one off). After a wear or take-off setDecorateDate fires, so the page reloads its list.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_my.model.ZhuangBanDate
import com.jallabex.guaimeng.module_my.model.ZhungBanBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.BaseMoneyBean
import com.jallabex.lib_base.util.showToast

class ZhuangBanViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val zhuangBanShop = MutableLiveData<ArrayList<ZhungBanBean>>()
    val zhuangBanDates = MutableLiveData<ArrayList<ZhuangBanDate>>()
    val moneyBean = MutableLiveData<BaseMoneyBean>()
    val setDecorateDate = MutableLiveData<Any>()
    /**
     * Kept private and exposed through getZhungBanBean(). That function returns the same
     * MutableLiveData object, so callers can observe it and can also set it.
     */
    private val zhungBanBean = MutableLiveData<ArrayList<ZhungBanBean>>()

    fun getZhungBanBean(): MutableLiveData<ArrayList<ZhungBanBean>> = zhungBanBean

    fun get_zhuangban_list(type: String) {
        launchUI {
            // Each call replaces the whole shop list with the response data for that type.
            zhuangBanShop.value = repository.get_zhuangban_list(type).data
        }
    }

    fun getMoneyData() {
        launchUI {
            // The balance comes from baseRepository, inherited from BaseViewModel, not from the
            // local CommonRepository.
            moneyBean.value = baseRepository.get_user_money().data
        }
    }

    /**
     * Shows the server message, then reloads the balance, so moneyBean fires after every buy call
     * that returns, whatever the message says.
     */
    fun buy_decorate(did: String, num: String) {
        launchUI {
            showToast(repository.buy_decorate(did, num).msg)
            moneyBean.value = baseRepository.get_user_money().data
        }
    }

    /**
     * Same flow as the two-argument overload, except that agree_open_auto_buy is passed through to
     * the request.
     */
    fun buy_decorate(did: String, num: String, agree_open_auto_buy: String) {
        launchUI {
            showToast(repository.buy_decorate(did, num, agree_open_auto_buy).msg)
            moneyBean.value = baseRepository.get_user_money().data
        }
    }

    fun getUserDecorateList(type: String) {
        launchUI {
            // Holds the user's own decorations of one type, apart from zhuangBanShop, which holds
            // the shop's goods.
            zhungBanBean.value = repository.get_user_decorate_list(type).data
        }
    }

    fun set_user_decorate(udid: String) {
        launchUI {
            val data = repository.set_user_decorate(udid)
            showToast(data.msg)
            // Null data becomes "", so observers always receive a non-null value and the reload
            // still fires.
            setDecorateDate.value = data.data ?: ""
        }
    }

    fun cancel_user_decorate(udid: String) {
        launchUI {
            val data = repository.cancel_user_decorate(udid)
            showToast(data.msg)
            // Shares setDecorateDate with set_user_decorate, so one observer reloads the list
            // after either wearing or taking off a decoration.
            setDecorateDate.value = data.data ?: ""
        }
    }
}
