/*
 * Same fields as ThreeCateBlindBox, but declared as a separate type with no shared supertype.
 */
package com.jallabex.module_live.model

data class TwoCateBlindBox(
    val base_image: String,
    val gift_list: List<Gift>,
    val max_gift: MaxGift,
    val open_price: String
)
