/*
 * Loads an image from a URL into an ImageView through Glide with default request options. Any
 * exception thrown while building the request is printed rather than rethrown.
 */
package com.jallabex.lib_base.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideUtil {
    /**
     * 加载网络图片
     */
    fun loadImglogo(context: Context, url: String, view: ImageView) {
        val requestOptions = RequestOptions()
        try {
            Glide.with(context).load(url).apply(requestOptions).into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
