/*
 * A guild's details as the guild home and info pages read them: chairman uid and nick_name,
 * member count and turnover.
 */
package com.jallabex.guaimeng.module_home.model

data class GuildInfoBean(
    var guild_info: GuildInfo = GuildInfo()
) {
    data class GuildInfo(
        var guild_id: String = "",
        var uid: String = "",
        var guild_name: String = "",
        var cover: String = "",
        var desc: String = "",
        var nick_name: String = "",
        var num: String = "",
        var total_amount: String = ""
    )
}
