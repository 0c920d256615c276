/*
 * The user's contribution and charm levels, each with its image and progress.
 */
package com.jallabex.guaimeng.module_my.model

data class DengJiBean(
    var contribution_level_info: LevelInfo = LevelInfo(),
    var charm_level_info: LevelInfo = LevelInfo()
) {
    /** One level: its number, image, current value and the value of the next level. */
    data class LevelInfo(
        var level: String = "",
        var level_image: String = "",
        var value: String = "",
        var next_value: String = ""
    )
}
