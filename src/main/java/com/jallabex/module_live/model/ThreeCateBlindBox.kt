/*
 * Blind-box data with no defaults: image, Gift list, MaxGift and a String price.
 */
package com.jallabex.module_live.model

data class ThreeCateBlindBox(
    val base_image: String,
    val gift_list: List<Gift>,
    val max_gift: MaxGift,
    val open_price: String
)
