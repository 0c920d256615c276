/*
 * Backs the exchange screen: the exchange options, the gold (money) and diamond (integral)
 * balances, the check that the balance covers an option (exchangeCheck) and the exchange itself,
 * each request writing its answer's data into one LiveData.
 */
package com.jallabex.guaimeng.module_my.money.zuan

import androidx.lifecycle.MutableLiveData

import com.jallabex.guaimeng.module_my.model.ChaMoneyBean
import com.jallabex.guaimeng.module_my.model.GoodsListBean
import com.jallabex.guaimeng.module_my.model.MoneyBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.util.showToast

class DuiHuanViewModel : BaseViewModel() {

    var repository = CommonRepository()
    var goodsListData = MutableLiveData<List<GoodsListBean>>()
    var moneyBean = MutableLiveData<MoneyBean>()
    var chaMoney = MutableLiveData<ChaMoneyBean>()
    var exchangeData = MutableLiveData<Any?>()

    fun loadData() {
        launchUI {
            goodsListData.value = repository.get_can_exchange_list().data
        }
    }

    fun getMoneyData() {
        launchUI {
            moneyBean.value = repository.get_user_withdrawal_info().data
        }
    }

    fun exchangeCheck(money: String) {
        launchUI {
            chaMoney.value = repository.exchangeCheck(money).data
        }
    }

    fun exchange(money: String, trade_password: String, crid: String) {
        launchUI {
            val data = repository.exchange(money, trade_password, crid)
            showToast(data.msg)
            exchangeData.value = data.data
        }
    }
}
