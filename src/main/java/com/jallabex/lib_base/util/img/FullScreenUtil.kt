/*
 * Shows pictures full screen: a dialog over the whole window with the picture at the given
 * position; a tap shows the next one, and past the last one closes it.
 */
package com.jallabex.lib_base.util.img

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide

object FullScreenUtil {
    @JvmStatic
    fun showFullScreenDialog(context: Context, position: Int, images: List<String>): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(context)
        image.setBackgroundColor(Color.BLACK)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        var index = position.coerceIn(0, maxOf(0, images.size - 1))
        if (images.isNotEmpty()) Glide.with(context).load(images[index]).into(image)
        image.setOnClickListener {
            index++
            if (index >= images.size) dialog.dismiss() else Glide.with(context).load(images[index]).into(image)
        }
        dialog.setContentView(image)
        dialog.show()
        return dialog
    }
}
