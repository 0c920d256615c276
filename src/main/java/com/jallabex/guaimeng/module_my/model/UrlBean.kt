/*
 * Carries a url with its status and signed_at, all kept as strings.
 */
package com.jallabex.guaimeng.module_my.model

data class UrlBean(
    var url: String = "",
    var status: String = "",
    var signed_at: String = ""
)
