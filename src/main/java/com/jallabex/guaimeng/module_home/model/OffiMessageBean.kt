/*
 * One official (system) message: title, text and time.
 */
package com.jallabex.guaimeng.module_home.model

data class OffiMessageBean(
    var id: String = "",
    var title: String = "",
    var content: String = "",
    var add_time: String = ""
)
