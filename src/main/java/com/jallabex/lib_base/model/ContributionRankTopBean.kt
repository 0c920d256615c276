package com.jallabex.lib_base.model

/**
    remark: 贡献 榜（魅力 榜）
 */
data class ContributionRankTopBean(
    val uid: String = "",//产生贡献uid
    val head_pic: String = "",//产生贡献者头像
    val contribution_value: String = "",//贡献/魅力 值
    val nick_name: String = ""
)
