/*
 * One user on the blacklist: id, nickname and avatar.
 */
package com.jallabex.guaimeng.module_home.model

data class BlackBean(
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = ""
)
