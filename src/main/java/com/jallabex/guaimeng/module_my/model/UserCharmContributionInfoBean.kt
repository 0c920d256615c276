/*
 * Holds the charm level and contribution level image strings, both defaulting to empty.
 */
package com.jallabex.guaimeng.module_my.model

data class UserCharmContributionInfoBean(
    var charm_level_image: String = "",
    var contribution_level_image: String = ""
)
