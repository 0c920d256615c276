/*
 * Holds the LiveData that a payment and balance screen observes, filling each from one
 * CommonRepository call run inside launchUI. Each method issues one request and writes the
 * response's data field to its matching LiveData, so observers see only the latest result.
 * zengSongLog instead opens a route through ARouter.
 */
package com.jallabex.guaimeng.module_my.money.bi

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.module_my.model.GoodsListBean
import com.jallabex.guaimeng.module_my.model.MoneyBean
import com.jallabex.guaimeng.module_my.model.UrlBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.AliPay
import com.jallabex.lib_base.model.Wxmodel

import java.util.ArrayList

class JinBiViewModel : BaseViewModel() {
    var repository: CommonRepository = CommonRepository()
    var moneyBean = MutableLiveData<MoneyBean>()
    /**
     * Starts at "0" so observers have a value before getMoneyData writes the integral field here.
     */
    var money = MutableLiveData<String>("0")
    /**
     * Starts at "0"; getMoneyData fills it from the response's money field.
     */
    var zuanshi = MutableLiveData<String>("0")
    var statusBean = MutableLiveData<UrlBean>()
    var weixin = MutableLiveData<Wxmodel>()
    /**
     * Takes the string result of rechargePay, while aliPay below takes the AliPay object from
     * create_wb_order.
     */
    var alipay = MutableLiveData<String>()
    var aliPay = MutableLiveData<AliPay>()
    var goodsListData = MutableLiveData< ArrayList<GoodsListBean>>()



    fun rechargeWxPay(user_id: String,goods_id:String,type:String){
        launchUI {
            val data = repository.rechargeWxPay(user_id,goods_id,type)
            weixin.value = data.data
        }
    }

    fun rechargePay(user_id: String,goods_id:String,type:String){
        launchUI {
            val data = repository.rechargePay(user_id,goods_id,type)
            alipay.value = data.data
        }
    }

    fun create_wb_order(goods_id: String,type:String,custom_amount:String){
        launchUI {
            val data = repository.create_wb_order(goods_id,type,custom_amount)
            aliPay.value = data.data
        }
    }



    fun loadData(uid: String){
        launchUI {
            val data = repository.goodsList(uid)
            goodsListData.value = data.data
        }
    }


    fun getMoneyData() {
        launchUI {
            var data = repository.get_user_withdrawal_info()
            // One response feeds three LiveData, so both strings and moneyBean come from the same
            // request.
            money.value = data.data.integral
            zuanshi.value = data.data.money
            moneyBean.value = data.data
        }
    }


    fun get_sign_status(){
        launchUI {
            val data = repository.get_sign_status( )
        }
    }

    fun zengSongLog(){
        ARouter.getInstance().build("/my/zhuanzeng_log").navigation()
    }

}
