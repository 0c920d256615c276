/*
 * A short toast from the room screen.
 */
package com.jallabex.module_live.ui.room

import android.content.Context
import com.jallabex.lib_base.util.ToastUtil

object ToastTools {
    @JvmStatic
    fun showToast(context: Context, msg: String) = ToastUtil.showToast(context, msg)
}
