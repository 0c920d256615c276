/*
 * Holds one live room's details as a single value: room and user ids, names, cover and password
 * strings, counts, Int-typed status fields, and lists of received gifts and room admins.
 */
package com.jallabex.module_live.model

/**
 * Only the two lists have defaults, each a new empty ArrayList per construction. Every other field
 * must be passed. The lists stay mutable behind val, so copy() shares the same list objects with
 * the original.
 */
data class RoomInfoBean(
    val base64_room_name: String,
    val bill_count: Int,
    val cate_id: Int,
    val collect_count: Int,
    val enter_user_type: Int,
    val game_list: String,
    val gashapon_num: Int,
    val gift_count: Int,
    val head_pic: String,
    val is_auto_accumulate: Int,
    val is_collect: Int,
    val is_gashapon: Int,
    val is_look: Int,
    val is_look_box: Int,
    val is_need_password: Int,
    val is_online: Int,
    val is_open_box: Int,
    val nickname: String,
    val pay_count: Int,
    val pretty_room_number: Int,
    val receive_gift_count: Int,
    val receive_gift_list: MutableList<ReceiveGift> = arrayListOf(),
    val rid: Int,
    val room_admin_count: Int,
    val room_admin_list: MutableList<RoomAdmin> = arrayListOf(),
    val room_background_id: Int,
    val room_cover: String,
    val room_host_uid: Int,
    val room_intro: String,
    val room_name: String,
    val room_number: Int,
    val room_owner_uid: Int,
    val room_password: String,
    val room_status: Int,
    val tid: Int,
    val type_tid: Int,
    val uid: Int,
    val virtual_visitor_num: Int,
    val visitor_count: Int,
    val visitor_history: Int,
    val visitor_num: Int
)
