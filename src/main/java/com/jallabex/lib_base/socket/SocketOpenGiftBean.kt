/*
 * One gift won from an opened box: name, price, how many and the box type.
 */
package com.jallabex.lib_base.socket

data class SocketOpenGiftBean(
    var gift_name: String = "",
    var gift_price: String = "",
    var base_image: String = "",
    var open_num: String = "",
    var type_name: String = ""
)
