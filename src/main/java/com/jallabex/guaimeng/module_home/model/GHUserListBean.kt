/*
 * One guild member or applicant (id: the application's): uid, nickname, avatar, status and gift turnover.
 */
package com.jallabex.guaimeng.module_home.model

data class GHUserListBean(
    var id: String = "",
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var status: Int = 0,
    var total_gift_total_price: String = ""
)
