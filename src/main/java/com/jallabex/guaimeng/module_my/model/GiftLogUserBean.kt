/*
 * Holds a user's nickname, avatar and id, each defaulting to empty text.
 */
package com.jallabex.guaimeng.module_my.model

data class GiftLogUserBean(
    var nick_name: String = "",//昵称
    var head_pic: String = "", //头像
    var uid: String = ""       //ID
)
