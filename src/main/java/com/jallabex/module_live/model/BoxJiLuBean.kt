/*
 * Holds one gift entry: id, count, time, name, image and price, all kept as strings that default
 * to empty.
 */
package com.jallabex.module_live.model

data class BoxJiLuBean(
    var gid:String = "",
    var num:String = "",
    var add_time:String = "",
    var gift_name:String = "",
    var base_image:String = "",
    var gift_price:String = "",
)
