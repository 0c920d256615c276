/*
 * A round image button of the room's bottom bar and seats: an ImageView whose selected state
 * the room toggles (listen, mic, emoji).
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class CircularImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs)
