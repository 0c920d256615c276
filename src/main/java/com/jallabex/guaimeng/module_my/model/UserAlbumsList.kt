/*
 * Holds a single entry's type, which defaults to 1, plus aid and image strings.
 */
package com.jallabex.guaimeng.module_my.model

data class UserAlbumsList(
    var type: Int = 1,
    var aid: String = "",
    var image: String = ""
)
