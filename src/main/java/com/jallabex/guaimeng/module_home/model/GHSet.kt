/*
 * Whether the user is the deacon (president) of a guild, 1 = yes.
 */
package com.jallabex.guaimeng.module_home.model

data class GHSet(
    var is_deacon: Int = 0,
    var guild_id: String = ""
)
