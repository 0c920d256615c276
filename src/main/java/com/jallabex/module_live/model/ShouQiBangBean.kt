/*
 * Holds one user's gift and box record; every field is a String defaulting to empty, so it can be
 * built without arguments.
 */
package com.jallabex.module_live.model

data class ShouQiBangBean(
    var uid: String = "",
    var num: String = "",
    var total_open_num: String = "",
    var add_time: String = "",
    var nick_name: String = "",
    var head_pic: String = "",
    var gift_name: String = "",
    var base_image: String = "",
    var box_type_name: String = ""
)
