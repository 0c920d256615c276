/*
 * One gift a blind box can give: name, price and image.
 */
package com.jallabex.module_live.model

data class Gift(
    var gid: String = "",
    var gift_name: String = "",
    var gift_price: String = "",
    var base_image: String = ""
)
