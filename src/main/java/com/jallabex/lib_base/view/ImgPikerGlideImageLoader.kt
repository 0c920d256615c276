/*
 * Lets the image picker show its pictures through Glide.
 */
package com.jallabex.lib_base.view

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lzy.imagepicker.loader.ImageLoader
import java.io.File

/**
 * Shows both grid thumbnails and previews by loading the local file path with Glide. The width and
 * height hints are ignored, leaving sizing to Glide and the view.
 */
class ImgPikerGlideImageLoader : ImageLoader {
    override fun displayImage(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        Glide.with(activity).load(File(path)).into(imageView)
    }

    override fun displayImagePreview(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        Glide.with(activity).load(File(path)).into(imageView)
    }
}
