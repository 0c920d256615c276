/*
 * One gift won when opening a box: id, name, price and image.
 */
package com.jallabex.module_live.model

data class OpenGiftBean(
    var gid: String = "",
    var gift_name: String = "",
    var gift_price: String = "",
    var base_image: String = "",
    var num: String = ""
)
