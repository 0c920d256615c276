/*
 * Wraps a MonsterUserBean payload with an integer code and a message string.
 */
package com.jallabex.module_live.model

data class SocketMonsterUserBean(
    val code: Int,
    val data: MonsterUserBean,
    val msg: String
)
