/*
 * A banner image loader that shows each path with Glide, scaled with CENTER_INSIDE. It applies no
 * transform, and the same mipmap doubles as the placeholder and the error image.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallabex.lib_base.R
import com.youth.banner.loader.ImageLoader

class GlideImageLoader2 : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        //Glide 加载图片简单用法
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val requestOptions = RequestOptions().placeholder(R.mipmap.no_tu).error(R.mipmap.no_tu)
        // A failure while starting the load is printed, so the banner carries on without
        // rethrowing.
        try {
            Glide.with(context).load(path).apply(requestOptions).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
