/*
 * A guild's details as the guild info page reads them.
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
        var desc: String = ""
    )
}
