/*
 * Holds a user's money and payout details: Alipay and bank card fields, several income figures,
 * points and a frozen amount. Amounts come as String, Double or Int depending on the field.
 */
package com.jallabex.lib_base.model

/**
 * All fields except user_pack_gift_total_price and frozen_money are required; those two are
 * mutable vars that default to empty strings.
 */
data class BaseMoneyBean(
        val alipay_account: String,
        val alipay_name: String,
        val bank_card: String,
        val bank_card_number: String,
        val bank_user_name: String,
        val gifts_income: Double,
        val integral: String,
        val is_ali: Int,
        val money: String,
        val open_bank: String,
        val open_box_money: Int,
        var user_pack_gift_total_price: String = "",

        val order_income: Int,
        val real_name: String,
        val room_profit: String,
        val uid: Int,
        /**
         * 冻结印钻
         */
        var frozen_money: String = ""
)
