/*
 * One purchase choice for a decoration: total price and the number of days it lasts.
 */
package com.jallabex.guaimeng.module_home.model

data class BuyAdornmentBean(
    var price: String = "",
    var day: String = ""
)
