/*
 * Immutable value that bundles MultipleGift and Multiple lists with five scalar fields; equality
 * and copy come from the data class.
 */
package com.jallabex.module_live.model

data class MonsterInfoBean(
    val integral: String,
    val is_finsh: Int,
    val list: List<MultipleGift>,
    val multiple_list: List<Multiple>,
    val surplus_time: Int,
    val win_number: Int
)
