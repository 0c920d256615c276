/*
 * Five integer flags defaulting to zero; only the first two can be reassigned.
 */
package com.jallabex.lib_base.model

data class IsOpenBean(
    var  is_open_box:Int=0,
    var  five_box_show:Int=0,
    val  one_box_show:Int=0,
    val  three_box_show:Int=0,
    val  two_box_show:Int=0)
