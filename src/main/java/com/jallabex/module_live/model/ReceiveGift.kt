/*
 * One gift a user or room has received, shown by its image.
 */
package com.jallabex.module_live.model

data class ReceiveGift(
    var gid: String = "",
    var gift_name: String = "",
    var base_image: String = ""
)
