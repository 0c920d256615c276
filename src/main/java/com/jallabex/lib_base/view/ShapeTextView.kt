/*
 * A TextView drawn with a rounded shape background in the original; here a plain TextView.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)
