/*
 * Immutable data class whose generated equals and hashCode compare all seven fields, including
 * is_win and num.
 */
package com.jallabex.module_live.model

data class MonsterUserBean(
    val base_image: String,
    val gid: Int,
    val gift_name: String,
    val gift_price: Int,
    val is_win: Int,
    val num: Int,
    val win_type_name: String
)
