/*
 * A bottom dialog with one or two wheel columns (the second column's items depend on the first
 * column's choice) and a 确定 button that reports the two chosen positions.
 */
package com.jallabex.lib_base.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

class SelectPickerDialog @JvmOverloads constructor(
    activity: Activity,
    private val first: List<Any?>,
    private val second: List<List<Any?>>?,
    title: String = ""
) : Dialog(activity) {
    constructor(activity: Activity, first: List<Any?>, title: String) : this(activity, first, null, title)

    private var listener: ((Int, Int) -> Unit)? = null
    private val wheel1 = NumberPicker(activity)
    private val wheel2 = NumberPicker(activity)

    init {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(activity).apply { text = title })
        val wheels = LinearLayout(activity)
        wheels.addView(wheel1, LinearLayout.LayoutParams(0, -2, 1f))
        wheels.addView(wheel2, LinearLayout.LayoutParams(0, -2, 1f))
        root.addView(wheels)
        root.addView(Button(activity).apply {
            text = "确定"
            setOnClickListener { listener?.invoke(wheel1.value, if (second == null) 0 else wheel2.value) }
        })
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
        fill(wheel1, first)
        wheel1.setOnValueChangedListener { _, _, v -> fillSecond(v) }
        fillSecond(0)
    }

    private fun fillSecond(position: Int) {
        val items = second?.getOrNull(position)
        wheel2.visibility = if (items == null) android.view.View.GONE else android.view.View.VISIBLE
        if (items != null) fill(wheel2, items)
    }

    private fun fill(wheel: NumberPicker, items: List<Any?>) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(items.size - 1, 0)
        if (items.isNotEmpty()) wheel.displayedValues = items.map { it.toString() }.toTypedArray()
        wheel.value = 0
    }

    fun setOnReturnWheelSelectPosition(listener: (Int, Int) -> Unit) {
        this.listener = listener
    }
}
