/*
 * A ListView that measures to the height of all its rows, for lists inside a scrolling page.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class MyListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
