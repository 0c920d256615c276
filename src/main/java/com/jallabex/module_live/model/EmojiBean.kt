/*
 * One room emoji in the emoji panel: id, name and image.
 */
package com.jallabex.module_live.model

import java.io.Serializable

data class EmojiBean(
    var eid: String = "",
    var name: String = "",
    var image: String = ""
) : Serializable
