/*
 * Immutable record of seven fields that holds nick_name and base64_nick_name as separate Strings.
 */
package com.jallabex.module_live.model

data class MultipleGift(
    val base64_nick_name: String,
    val head_pic: String,
    val id: Int,
    val nick_name: String,
    val price: String,
    val type_name: String,
    val uid: Int
)
