/*
 * Mutable gift record; the generated equals, hashCode and copy include every field, mView too.
 */
package com.jallabex.module_live.model

/**
 * Only mView has no default, so every construction must pass it.
 */
data class GiftsBean (
    var gid: String = "",
    var type: String = "",
    var checked: Boolean = false,
    var gift_name: String = "",
    var gift_price: String = "",
    var base_image: String = "",
    var play_image: String = "",
    var is_public_screen: String = "",
    var is_public_server: String = "",
    var tag_name: String = "",
    var mView: Any,
    var mainView: Int = 0,
    var page: Int = 0,
    var nobility_name:String = "",
    var is_blind_box:Int = 0
)
