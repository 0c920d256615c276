/*
 * An emoji sent on a seat: its animation, how many seconds it plays and, for dice-like emojis,
 * the result ("1" = show the result image).
 */
package com.jallabex.module_live.model

data class EmojiDetailBean(
    var eid: String = "",
    var name: String = "",
    var image: String = "",
    var second: String = "",
    var result: String = ""
)
