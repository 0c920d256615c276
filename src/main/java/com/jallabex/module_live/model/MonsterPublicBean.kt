/*
 * Immutable record of seven fields, where price and integral are Strings rather than numbers.
 */
package com.jallabex.module_live.model

data class MonsterPublicBean(
    val id: String,
    val uid: Int,
    val nick_name: String,
    val head_pic:String,
    val type_name: String,
    val price: String,
    val integral: String
)
