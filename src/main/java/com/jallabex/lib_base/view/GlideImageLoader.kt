/*
 * A banner image loader that loads each path with Glide through a CornerTransform. The same mipmap
 * serves as both the placeholder and the error image.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jallabex.lib_base.R
import com.jallabex.lib_base.util.dip2px
import com.youth.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        // The 10 dp radius is converted to pixels for the current screen density before it is
        // passed to the transform.
        val transform = CornerTransform(context, context.dip2px(10f).toFloat())
        transform.setExceptCorner(false, false, false, false)
        val requestOptions = RequestOptions().placeholder(R.mipmap.no_tu).transform(transform).error(R.mipmap.no_tu)
        try {
            // Exceptions thrown while starting the load are printed and not rethrown.
            Glide.with(context).load(path).apply(requestOptions).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
