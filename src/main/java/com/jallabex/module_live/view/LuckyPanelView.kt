/*
 * The lucky-draw panel of box 4: the prize gifts in a grid of 56dp cells (sign holds their gids in
 * cell order). startGame runs a highlight round the cells; tryToStop(i) lets it run on to cell i and
 * stop there, and then the finish listener is told.
 */
package com.jallabex.module_live.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jallabex.module_live.model.BoxJiangChiBean

class LuckyPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    fun interface OnFinishGiftListener {
        fun onFinish()
    }

    val sign: MutableList<String> = ArrayList()
    private var listener: OnFinishGiftListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private var current = -1
    private var target = -1
    private var running = false

    init {
        columnCount = 4
    }

    /** Fills the cells with the prize gifts of the current box type. */
    fun setBoxJiangChiBeans(beans: List<BoxJiangChiBean>, selectType: Int) {
        removeAllViews()
        sign.clear()
        for (bean in beans) {
            sign.add(bean.gid)
            val cell = ImageView(context)
            val size = (56 * resources.displayMetrics.density).toInt()
            addView(cell, size, size)
            Glide.with(context).load(bean.base_image).into(cell)
        }
    }

    fun isGameRunning() = running

    fun startGame() {
        if (childCount == 0) return
        running = true
        target = -1
        handler.post(step)
    }

    /** Stops at cell index after the highlight has gone round once more. */
    fun tryToStop(index: Int) {
        target = index
    }

    fun setOnFinishGiftListener(listener: OnFinishGiftListener) {
        this.listener = listener
    }

    private val step = object : Runnable {
        var laps = 0
        override fun run() {
            if (childCount == 0) return
            current = (current + 1) % childCount
            if (current == 0) laps++
            for (i in 0 until childCount) getChildAt(i).setBackgroundColor(if (i == current) Color.YELLOW else Color.TRANSPARENT)
            if (target >= 0 && laps > 1 && current == target) {
                running = false
                laps = 0
                listener?.onFinish()
            } else {
                handler.postDelayed(this, 60)
            }
        }
    }
}
