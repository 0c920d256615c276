/*
 * Pairs a game category name with its cate_id and tid; all default to empty strings, and only
 * category_name is mutable.
 */
package com.jallabex.lib_base.model

data class CategorRoomBean(
        /**
         * 游戏名
         */
        var category_name: String="",
        /**
         * 游戏Id
         */
        val cate_id: String="",
        /**
         * 游戏 tid
         */
        val tid: String=""
)
