/*
 * One page of a guild's member turnover list.
 */
package com.jallabex.guaimeng.module_home.model

data class GHUserMain(
    var total_amount: String = "",
    var list: ArrayList<GHUserListBean> = ArrayList()
)
