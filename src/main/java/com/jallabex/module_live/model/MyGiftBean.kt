/*
 * Carries gift data: an integral value, the pack's total gift price, and five gift lists, one per
 * box type.
 */
package com.jallabex.module_live.model

/**
 * Every field defaults to empty, so a no-argument instance holds blank strings and no gifts.
 */
data class MyGiftBean(
    var integral:String="",
    var user_pack_gift_total_price:String="",//背包的礼物总价
    var gift_list:MutableList<GiftsBean> = mutableListOf(),//礼物列表
    var user_pack_gift_list:MutableList<UserPackBean> = mutableListOf(),
    var blind_box_list:MutableList<GiftsBean> = mutableListOf(),
    var nobility_box_list:MutableList<GiftsBean> = mutableListOf(),
    var like_box_list:MutableList<GiftsBean> = mutableListOf(),
)
