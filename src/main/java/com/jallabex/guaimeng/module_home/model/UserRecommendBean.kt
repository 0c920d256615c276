/*
 * A recommended user; CenterFindTaFragment reads its rid to enter that user's room.
 */
package com.jallabex.guaimeng.module_home.model

data class UserRecommendBean(
    val image_photo: String = "",
    val nickname: String = "",
    val record: String = "",
    val record_time: Int = 0,
    val rid: Int = 0,
    val uid: Int = 0
)
