/*
 * Holds one user entry; every field defaults to empty or zero, and only is_follow can change.
 */
package com.jallabex.lib_base.model

data class FollowFansBean(
    val fid: String="",
    val fuid: String="",
    val follow_uid: String="",
    val uid: String="",
    val head_pic: String="",
    val sex: String="",
    val special_uid: String="",
    val nick_name: String="",
    var is_follow: Int=0
)
