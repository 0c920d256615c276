/*
 * The check before an exchange: how much is still missing and whether the exchange may go on.
 */
package com.jallabex.guaimeng.module_my.model

data class ChaMoneyBean(
    var money: String = "",
    var cha_money: String = "",
    var status: Int = 0
)
