/*
 * One transfer (gift of points) received: who sent it, the amount, remarks and time.
 */
package com.jallabex.guaimeng.module_my.model

data class ZengSongBean(
    var from_uid: String = "",
    var change_value: String = "",
    var remarks: String = "",
    var add_time: String = "",
    var from_user_info: GiftLogUserBean = GiftLogUserBean()
)
