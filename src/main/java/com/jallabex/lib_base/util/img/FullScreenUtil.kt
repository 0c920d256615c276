/*
 * Shows pictures full screen: a black dialog with the picture at the given position, closed by a
 * tap.
 */
package com.jallabex.lib_base.util.img

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

object FullScreenUtil {
    fun showFullScreenDialog(context: Context, position: Int, images: List<String>) {
        if (position !in images.indices) return
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(context)
        image.setBackgroundColor(Color.BLACK)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image, ViewGroup.LayoutParams(-1, -1))
        Glide.with(context).load(images[position]).into(image)
        dialog.show()
    }
}
