/*
 * One room background to choose from; isSlect marks the room's current one.
 */
package com.jallabex.module_live.model

data class RoomBgBean(
    var bid: String = "",
    var title: String = "",
    var image: String = "",
    var isSlect: Boolean = false
)
