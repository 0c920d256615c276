/*
 * Visitor entry with no default values, so every field must be supplied.
 */
package com.jallabex.guaimeng.module_home.model

data class VisitorBean(val add_time: Int, val head_pic: String, val nick_name: String, val special_uid: Int, val uid: Int)
