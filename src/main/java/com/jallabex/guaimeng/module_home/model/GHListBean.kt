/*
 * One guild in a guild list, or one of the user's applications (then id is the application's):
 * name, cover, description, member count and turnover.
 */
package com.jallabex.guaimeng.module_home.model

data class GHListBean(
    var id: String = "",
    var guild_id: String = "",
    var guild_name: String = "",
    var cover: String = "",
    var desc: String = "",
    var num: String = "",
    var total_amount: String = ""
)
