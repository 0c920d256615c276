/*
 * Holds today's and this week's room income alongside a RoomMoneyLogSub list.
 */
package com.jallabex.module_live.model

data class RoomMoneyLogBean(
    var today_money_log: String = "",//：今日收益
    var week_money_log: String = "",//：本周收益
    var list: ArrayList<RoomMoneyLogSub> = ArrayList()
)
