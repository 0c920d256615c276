/*
 * One gift a user has received, shown on the home page: image, name, price and count.
 */
package com.jallabex.guaimeng.module_my.model

data class UserGiftList(
    var gid: String = "",
    var gift_name: String = "",
    var gift_price: String = "",
    var base_image: String = "",
    var gift_total_sum: String = ""
)
