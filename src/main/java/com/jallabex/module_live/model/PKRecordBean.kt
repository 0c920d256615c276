/*
 * Holds one PK record as immutable data with no behaviour.
 */
package com.jallabex.module_live.model

/**
 * Both side lists, left_user_list and right_user_list, share the LeftUser element type.
 */
data class PKRecordBean(
    val add_time: Int,
    val is_close: Int,
    val left_user_list: List<LeftUser>,
    val pk_theme: String,
    val pk_time: Int,
    val pk_type: Int,
    val pkid: Int,
    val receive_uid: String,
    val receive_uid_value: String,
    val right_user_list: List<LeftUser>,
    val uid: String,
    val uid_value: String
)
