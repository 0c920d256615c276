/*
 * One entry of the "my" page menus: an image resource and its title.
 */
package com.jallabex.lib_base.model

data class MyListBean(
    var img: Int = 0,
    var title: String = ""
)
