/*
 * Describes one item by title, image and string price, plus two required integer counts.
 */
package com.jallabex.module_live.model

data class DecorateBean(
    val base_image: String,
    val buy_decorate_num: Int,
    val need_open_box_money: Int,
    val price: String,
    val title: String
)
