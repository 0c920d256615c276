/*
 * Describes one gift event: gift details, blind-box flags, sender, receiver and a two-int
 * location.
 */
package com.jallabex.lib_base.socket

/**
 * All fields have defaults, so it can be built with no arguments; location defaults to two zeros.
 */
data class SocketSendGiftBean(
    var gift_price: String = "",
    var gift_name: String = "",
    var gift_type: String = "",
    var num: String = "",
    var base_image: String = "",
    var play_image: String = "",
    var is_blind_gift: Int = 0,
    var is_blind_box: Int = 0,
    var blind_box_name: String = "",
    val send_user_info: SocketSendGiftUserBean = SocketSendGiftUserBean(),
    val recived_user_info: SocketSendGiftUserBean =
        SocketSendGiftUserBean(),
    var location: IntArray = intArrayOf(0, 0)
)
