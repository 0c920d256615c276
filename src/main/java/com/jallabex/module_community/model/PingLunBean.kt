/*
 * One comment on a post: who wrote it (uid, nick_name, head_pic), the text and when (add_time,
 * unix seconds).
 */
package com.jallabex.module_community.model

data class PingLunBean(
    var cid: String = "",
    var uid: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var content: String = "",
    var add_time: String = ""
)
