/*
 * Holds a payment URL and an integer evoke_mode for opening it.
 */
package com.jallabex.lib_base.model

data class AliPay(
    var evoke_mode: Int,
    var pay_url: String
)
