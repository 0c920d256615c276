/*
 * One line of a user's points or money log: amount, reason and time.
 */
package com.jallabex.lib_base.model

data class MoneyLogList(
    var id: String = "",
    var uid: String = "",
    var change_value: String = "",
    var change_type: String = "",
    var remarks: String = "",
    var add_time: String = ""
)
