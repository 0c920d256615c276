/*
 * Sets up Universal Image Loader once for the app.
 */
package com.jallabex.lib_base.util

import android.content.Context
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

object ImageLoaderUtils {
    fun initConfiguration(context: Context) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context))
    }
}
