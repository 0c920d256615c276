/*
 * Shows a short toast.
 */
package com.jallabex.lib_base.util

import android.content.Context
import android.widget.Toast

/**
 * Shows the message as a short toast, making a new toast on each call.
 */
object ToastUtil {
    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
