/*
 * Describes one blind box: base image, gift list, max gift and open price, all required.
 */
package com.jallabex.module_live.model

data class OneCateBlindBox(
    val base_image: String,
    val gift_list: List<Gift>,
    val max_gift: MaxGift,
    val open_price: String
)
