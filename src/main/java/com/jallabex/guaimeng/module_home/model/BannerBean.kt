/*
 * One home-page banner: its image and where a tap leads (type and url).
 */
package com.jallabex.guaimeng.module_home.model

data class BannerBean(
    var aid: String = "",
    var image: String = "",
    var type: String = "",
    var url: String = ""
)
