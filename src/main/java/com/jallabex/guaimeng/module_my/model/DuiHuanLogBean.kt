/*
 * One exchange record: the amount and its time.
 */
package com.jallabex.guaimeng.module_my.model

data class DuiHuanLogBean(
    var money: String = "",
    var integral: String = "",
    var add_time: String = ""
)
