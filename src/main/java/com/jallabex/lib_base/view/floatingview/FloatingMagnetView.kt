/*
 * The floating room bubble: the layout floating_view (room cover imgHeader, img1, close img2);
 * a tap goes to its listener.
 */
package com.jallabex.lib_base.view.floatingview

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jallabex.lib_base.R

class FloatingMagnetView(context: Context) : FrameLayout(context) {
    var magnetViewListener: MagnetViewListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.floating_view, this, true)
        setOnClickListener { magnetViewListener?.onClick(this) }
    }
}
