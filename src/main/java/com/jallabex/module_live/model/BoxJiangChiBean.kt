/*
 * Holds one gift's id, name, price and two image paths, as strings that default to empty.
 */
package com.jallabex.module_live.model

data class BoxJiangChiBean(
    var gid:String = "",
    var gift_name:String = "",
    var gift_price:String = "",
    var base_image:String = "",
    var play_image:String = "",
)
