/*
 * Holds one gift log entry as plain strings.
 */
package com.jallabex.guaimeng.module_my.model

/**
 * Prices, counts and totals stay text, defaulting to empty, so parse them before doing arithmetic.
 */
data class GiftLogSubBean (
    var gid: String = "",          //礼物id
    var gift_name: String = "",    //礼物名称
    var gift_price: String = "",   //礼物价格
    var gift_num: String = "",      //礼物数量
    var gift_total_price: String = "",//礼物总价格
    var add_time: String = "",     //时间
    var base_image: String = "",
    var gift_total_sum: String = "" //总价
)
