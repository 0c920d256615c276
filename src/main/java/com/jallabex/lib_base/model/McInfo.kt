/*
 * One microphone seat: its status, the user sitting on it and whether it is picked in the gift
 * window.
 */
package com.jallabex.lib_base.model

data class McInfo(
    var micro_id: String = "",
    var mc_status: Int = 0,
    var mc_user_info: McUserInfo = McUserInfo(),
    var isSelect: Boolean = false
)
