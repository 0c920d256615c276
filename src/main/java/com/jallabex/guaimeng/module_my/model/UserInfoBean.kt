/*
 * The profile fields the server sends back after the user edits them.
 */
package com.jallabex.guaimeng.module_my.model

data class UserInfoBean(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var autograph: String = "",
    var sex: String = "",
    var birthday: String = ""
)
