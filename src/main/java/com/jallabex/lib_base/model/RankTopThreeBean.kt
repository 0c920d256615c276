/*
 * The first three of the charm and contribution rankings shown on the home page.
 */
package com.jallabex.lib_base.model

data class RankTopThreeBean(
    var charm_list: List<CharmRankTopBean> = ArrayList(),
    var contribution_list: List<ContributionRankTopBean> = ArrayList()
)
