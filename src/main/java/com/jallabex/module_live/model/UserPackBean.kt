/*
 * One gift in the user's backpack: the gift fields plus how many are left and the picked flag.
 */
package com.jallabex.module_live.model

data class UserPackBean(
    var gid: String = "",
    var gift_name: String = "",
    var gift_price: String = "",
    var base_image: String = "",
    var play_image: String = "",
    var num: Int = 0,
    var checked: Boolean = false
)
