/*
 * Shows album pictures full screen through FullScreenUtil; the add placeholder (type 2) is left
 * out.
 */
package com.jallabex.guaimeng.view.pic

import android.content.Context
import com.jallabex.guaimeng.module_my.model.UserAlbumsList
import com.jallabex.lib_base.util.img.FullScreenUtil

object FullScreenUtil2 {
    @JvmStatic
    fun showFullScreenDialog(context: Context, position: Int, items: List<UserAlbumsList>) {
        FullScreenUtil.showFullScreenDialog(context, position, items.filter { it.type != 2 }.map { it.image })
    }
}
