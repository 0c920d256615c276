/*
 * A row of small overlapping round avatars, one per URL (at most three), as shown on room cards.
 */
package com.jallabex.lib_base.view.prise

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

class PriseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setUrls(urls: List<String>) {
        removeAllViews()
        val size = (20 * resources.displayMetrics.density).toInt()
        urls.take(3).forEachIndexed { i, url ->
            val iv = ImageView(context)
            val lp = LayoutParams(size, size)
            if (i > 0) lp.marginStart = -size / 3
            addView(iv, lp)
            Glide.with(context).load(url).into(iv)
        }
    }
}
