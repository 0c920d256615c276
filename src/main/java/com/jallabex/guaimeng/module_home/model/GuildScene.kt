/*
 * A time range chosen for the guild turnover pages.
 */
package com.jallabex.guaimeng.module_home.model

import java.io.Serializable

data class GuildScene(
    var startTime: String = "",
    var endTime: String = ""
) : Serializable
