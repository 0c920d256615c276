/*
 * Holds one order's money fields, name, account, remarke, a numeric status with its description,
 * and a Long add time.
 */
package com.jallabex.guaimeng.module_my.model

data class TiXianLogBean(
    var order_sn: String = "",
    var money: String = "",
    var general_money: String = "",
    var real_name: String = "",
    var alipay_account: String = "",
    var remarke: String = "",
    var status: Int = 0,
    var add_time: Long = 0,
    var status_desc: String = ""

)
