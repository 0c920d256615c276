/*
 * A Glide transformation that rounds the corners of a bitmap by a radius in pixels; corners set in
 * setExceptCorner (left top, right top, left bottom, right bottom) stay square.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * A Glide transformation that redraws a bitmap through a shader as a rounded rectangle of the
 * given radius. It then paints square patches over the corners flagged in setExceptCorner. The
 * disk cache key mixes in the radius and the flags, so differently shaped results are cached
 * apart.
 */
class CornerTransform(context: Context, private val radius: Float) : Transformation<Bitmap> {
    private var except = BooleanArray(4)

    /**
     * Replaces the whole flag array. Call it before Glide runs the transform, because both the
     * cache key and the drawing read these flags.
     */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        except = booleanArrayOf(leftTop, rightTop, leftBottom, rightBottom)
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val out = transform(context, resource.get(), outWidth, outHeight)
        return BitmapResource.obtain(out, Glide.get(context).bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("CornerTransform" + radius + except.joinToString()).toByteArray(Charsets.UTF_8))
    }

    fun transform(context: Context, resource: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = resource.width
        val h = resource.height
        // The output keeps the source's size, and outWidth and outHeight are not used, so any
        // scaling must happen before this transformation.
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, paint)
        val r = radius
        // Each patch is an r-by-r square drawn with the same shader, so it refills the rounded-off
        // corner with source pixels. For example, radius 20 on a 100x100 bitmap squares x 80..100
        // for the right corners.
        if (except[0]) canvas.drawRect(0f, 0f, r, r, paint)
        if (except[1]) canvas.drawRect(w - r, 0f, w.toFloat(), r, paint)
        if (except[2]) canvas.drawRect(0f, h - r, r, h.toFloat(), paint)
        if (except[3]) canvas.drawRect(w - r, h - r, w.toFloat(), h.toFloat(), paint)
        return out
    }
}
