/*
 * The PK bar between the two sides: the left share of the width is a / (a + b).
 */
package com.jallabex.module_live.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Paints red from the left edge to a split point and blue from there to the right edge.
 * setAnimProgress stores both scores and asks for a redraw, and onDraw computes the split from
 * them.
 */
class PKProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var left = 0L
        private set
    var right = 0L
        private set
    private val paint = Paint()

    fun setAnimProgress(a: Long, b: Long) {
        left = a
        right = b
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val total = left + right
        // With no score on either side the split sits mid-width. For example, a = 30 and b = 10 on
        // a 200 px view give 200 * 30 / 40 = 150.
        val split = if (total <= 0) width / 2f else width * left.toFloat() / total
        paint.color = Color.RED
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = Color.BLUE
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
