/*
 * Backs the recharge screen. Each public method starts a coroutine through launchUI, makes one
 * CommonRepository request and writes the response's data field into one LiveData, which the
 * screen observes. The LiveData fields are the only way results reach the screen, and requests may
 * finish in any order. Methods that share a request still write to separate fields, so observers
 * can tell which call produced a result.
 */
package com.jallabex.guaimeng.module_my.chongzhi

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.CheckPayBean
import com.jallabex.guaimeng.module_my.model.GoodsListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.AliPay
import com.jallabex.lib_base.model.Wxmodel

class ChongZhiViewModel : BaseViewModel() {

    var repository: CommonRepository = CommonRepository()
    var weixin = MutableLiveData<Wxmodel>()
    var goodsListData = MutableLiveData<ArrayList<GoodsListBean>>()
    var alipay = MutableLiveData<String>()
    var alipayHMF = MutableLiveData<String>()
    var wechatHMF = MutableLiveData<String>()
    var aliPay = MutableLiveData<AliPay>()
    /**
     * Holds "0" until getMoneyData replaces it with the integral field of the withdrawal info.
     */
    var money = MutableLiveData("0")
    val checkUserPay = MutableLiveData<String>()
    val checkPay = MutableLiveData<CheckPayBean?>()

    fun loadData(uid: String) {
        launchUI {
            var result = repository.goodsList(uid)
            goodsListData.value = result.data
        }
    }

    fun rechargePay(user_id: String, goods_id: String, type: String) {
        launchUI {
            val result = repository.rechargePay(user_id, goods_id, type)
            alipay.value = result.data
        }
    }

    /**
     * Makes the same request as rechargePay. Only the target differs: the result goes to
     * alipayHMF, so its observer reacts only to calls made here.
     */
    fun rechargePayHMF(user_id: String, goods_id: String, type: String) {
        launchUI {
            val result = repository.rechargePay(user_id, goods_id, type)
            alipayHMF.value = result.data
        }
    }

    /**
     * Also calls repository.rechargePay, but writes to wechatHMF, keeping this result apart from
     * the two Alipay variants.
     */
    fun rechargePayHMFWX(user_id: String, goods_id: String, type: String) {
        launchUI {
            val result = repository.rechargePay(user_id, goods_id, type)
            wechatHMF.value = result.data
        }
    }

    /**
     * Uses a separate repository call whose Wxmodel result goes to weixin.
     */
    fun rechargeWxPay(user_id: String, goods_id: String, type: String) {
        launchUI {
            val result = repository.rechargeWxPay(user_id, goods_id, type)
            weixin.value = result.data
        }
    }


    /**
     * Unlike the recharge methods this takes no user id, and its AliPay result lands in aliPay,
     * not alipay.
     */
    fun create_wb_order(
        goods_id: String,
        type: String,
        custom_amount: String
    ) {
        launchUI {
            val result = repository.create_wb_order(
                goods_id,
                type,
                custom_amount
            )
            aliPay.value = result.data
        }

    }


    fun getMoneyData() {
        launchUI {
            val result = repository.get_user_withdrawal_info()
            money.value = result.data.integral
        }
    }

    fun check_user_pay(crid: String, pay_type: String, custom_amount: String) {

        launchUI {
            var result = repository.check_user_pay(crid, pay_type, custom_amount)
            // checkPay is set before checkUserPay, so an observer woken by checkUserPay can
            // already read the matching result.
            checkPay.value = result.data
            // This is the pay_type passed in, not a value from the response.
            checkUserPay.value = pay_type
        }
    }
}
