/*
 * A GridView that is as tall as all its rows, so it can sit inside a scrolling page.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class MyGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
