/*
 * One line of the gift log: who sent, where from, the total value and the last time.
 */
package com.jallabex.guaimeng.module_my.model

data class GiftLogBean(
    var gift_from_type: String = "",
    var total_send_amount: String = "",
    var last_send_time: String = "",
    var send_user_info: GiftLogUserBean = GiftLogUserBean()
)
