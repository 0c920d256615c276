/*
 * Mutable record; integral and money default to the text "0", the other strings to empty.
 */
package com.jallabex.module_live.model

data class MoneyBean (
    var alipay_name: String = "",
    var alipay_account: String = "",
    var integral: String = "0",
    var money: String = "0",
    var is_bingd_alipay: Int = 0,
    var europe_key: Int = 0
)
