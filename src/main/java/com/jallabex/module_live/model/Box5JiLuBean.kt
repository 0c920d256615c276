/*
 * Holds one record entirely as strings, so prices and counts need parsing before arithmetic.
 */
package com.jallabex.module_live.model

/**
 * Only the first five fields are mutable and have defaults.
 */
data class Box5JiLuBean (var id: String="",var mid: String="",var uid: String="",var nick_name: String="", var base64_nick_name: String="",
                         val head_pic: String,val win_type: String,val type_name: String,val total_open_num: String,val gift_name: String,val base_image: String,
                         val gift_price: String,val add_time: String,val total_price: String,val is_join: String,val num: String)
