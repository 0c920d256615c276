/*
 * Whether the user may pay: face-check flag and the real-name data the check needs.
 */
package com.jallabex.guaimeng.module_home.model

data class CheckPayBean(
    var is_verify_face: Int = 0,
    var real_name: String = "",
    var card_id: String = "",
    var verify_type: String = "",
    var verify_params: String = ""
)
