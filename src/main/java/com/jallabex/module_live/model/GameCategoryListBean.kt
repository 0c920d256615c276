/*
 * The game categories offered when choosing a play partner.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.model.CategorRoomBean

data class GameCategoryListBean(
    var list: List<CategorRoomBean> = ArrayList()
)
