/*
 * The result of a search: the users and the rooms that match.
 */
package com.jallabex.guaimeng.module_home.model

import com.jallabex.lib_base.model.FollowFansBean

data class SearchBean(
    var user: List<FollowFansBean> = ArrayList(),
    var room: List<RoomListBean> = ArrayList()
)
