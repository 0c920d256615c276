/*
 * One room category (zone) on the home page.
 */
package com.jallabex.guaimeng.module_home.model

data class RoomZoneList(
    var tid: String = "",
    var cate_id: String = "",
    var category_name: String = "",
    var image: String = ""
)
