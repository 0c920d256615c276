/*
 * Holds one user's ranking entry; every field is a string that defaults to empty, including rank
 * position and value.
 */
package com.jallabex.module_live.model

data class MyRankBean(
    var uid:String="",
    var nick_name:String="",
    var head_pic:String="",
    var contribution_image:String="",
    var charm_image:String="",
    var is_rank:String="",
    var my_rank:String="",
    var rank_value:String="",
)
