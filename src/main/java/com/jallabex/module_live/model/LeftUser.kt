/*
 * Immutable, required head_pic and uid pair; data class equality compares both.
 */
package com.jallabex.module_live.model

data class LeftUser(
    val head_pic: String,
    val uid: Int
)
