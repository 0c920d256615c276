/*
 * The room's scrolling notice line: getHor() starts it scrolling sideways.
 */
package com.jallabex.module_live.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    fun getHor() {
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSelected = true
    }
}
