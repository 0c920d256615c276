/*
 * Data holder pairing an integer sign status with a mutable sign URL.
 */
package com.jallabex.guaimeng.module_home.model

data class TiXinSign(
    val sign_status: Int = 0,
    var sign_url: String = ""
)
