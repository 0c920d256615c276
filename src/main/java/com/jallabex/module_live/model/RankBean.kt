/*
 * Holds ranking data whose fields all default to zero or empty values.
 */
package com.jallabex.module_live.model

data class RankBean(
    var hot_value_day: Int = 0,
    var list: List<RankListBean> = arrayListOf(),
    /*本人信息*/
    var user_info: MyRankBean = MyRankBean(),
)
