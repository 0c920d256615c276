/*
 * One decoration (head frame or mount) owned or sold: title, image, price, expiry and in-use flag.
 */
package com.jallabex.guaimeng.module_my.model

data class ZhungBanBean(
    var udid: String = "",
    var did: String = "",
    var type: String = "",
    var title: String = "",
    var base_image: String = "",
    var price: String = "",
    var expiration: Int = 0,
    var is_using: Int = 0
)
