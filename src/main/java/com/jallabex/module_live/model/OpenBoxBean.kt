package com.jallabex.module_live.model

/*开盒*/
data class OpenBoxBean(
    var user_money: Int = 0,//用户余额
    var user_win_gift_total_value: Int = 0,
    var win_gift_list: MutableList<OpenGiftBean> = mutableListOf(),
    val base_image: String = "",
    val buy_decorate_num: Int = 0,
    val need_open_box_money: Int = 0,
    val price: String = "",
    val title: String = "",
    val open_box_money: Int = 0,
    var user_pack_gift_total_price: String="",//用户背包礼物总价
    val integral: String = "",
    val multiple_list: MutableList<Multiple> = mutableListOf(),

    )
