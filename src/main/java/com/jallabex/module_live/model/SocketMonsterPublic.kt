/*
 * Wraps a MonsterPublicBean payload with an integer code and a message string.
 */
package com.jallabex.module_live.model

data class SocketMonsterPublic(
    val code: Int,
    val data: MonsterPublicBean,
    val msg: String
)
