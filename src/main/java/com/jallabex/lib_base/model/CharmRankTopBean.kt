/*
 * Holds one charm ranking entry as four read-only strings, each defaulting empty.
 */
package com.jallabex.lib_base.model

data class CharmRankTopBean(
        val uid: String = "",
        val head_pic: String = "",
        val charm_value: String = "",
        val nick_name: String = ""
)
