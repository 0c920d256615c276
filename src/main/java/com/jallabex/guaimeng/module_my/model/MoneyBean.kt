/*
 * Holds points, cash, and Alipay and bank payout details, mostly as strings.
 */
package com.jallabex.guaimeng.module_my.model

/**
 * Integral and money default to "0" rather than empty, is_bingd_alipay defaults to 0, and
 * open_box_money cannot be reassigned after construction.
 */
data class MoneyBean (
    var alipay_name: String  = "",     //	支付宝姓名
    var alipay_account: String  = "",  //	支付宝账号
    var integral: String  = "0",        //	积分数
    var money: String  = "0",           //	现金
    var bank_user_name: String  = "",  //	银行打款户名
    var bank_card: String  = "",       //	银行打款帐号
    var open_bank: String  = "",       //银行名称
    var bank_card_number: String  = "",//银行卡号
    var is_bingd_alipay:Int  = 0,   //是否绑定支付宝
    val open_box_money:String =""

)
