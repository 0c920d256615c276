/*
 * A title bar: a back arrow that closes the screen and a centred title (setMwName).
 */
package com.jallabex.lib_base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jallabex.lib_base.R

/**
 * A FrameLayout that holds a 48dp back button at the start and a title centred over the whole bar.
 * The title therefore stays centred whatever the button's width.
 */
class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val title = TextView(context)

    init {
        val back = ImageView(context)
        back.setImageResource(R.drawable.ic_back)
        back.scaleType = ImageView.ScaleType.CENTER
        back.contentDescription = "返回"
        // Finishing works only when the view's context is an Activity; otherwise the tap does
        // nothing.
        back.setOnClickListener { (context as? Activity)?.finish() }
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(back, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        title.textSize = 17f
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Reads the raw android:text value from the XML attributes as the initial title.
        attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text")?.let { title.text = it }
    }

    fun setMwName(name: String) {
        title.text = name
    }
}
