/*
 * Holds one goods list entry; money and integral are strings, and isSelect starts false.
 */
package com.jallabex.guaimeng.module_my.model

data class GoodsListBean(
    var crid: String = "",
    var money: String = "",
    var integral: String = "",
    var isSelect : Boolean = false
)
