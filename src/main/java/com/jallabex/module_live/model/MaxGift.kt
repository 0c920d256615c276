/*
 * Required, immutable gift name and price, with the price held as a String.
 */
package com.jallabex.module_live.model

data class MaxGift(
    val gift_name: String,
    val gift_price: String
)
