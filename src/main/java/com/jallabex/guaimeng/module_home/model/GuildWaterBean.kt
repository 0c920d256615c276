/*
 * One page of a guild's turnover with its total.
 */
package com.jallabex.guaimeng.module_home.model

data class GuildWaterBean(
    var total_amount: String? = "",
    var list: ArrayList<GuildWaterList> = ArrayList()
)
