/*
 * A bottom dialog with a title, one or two wheel columns and a confirm button: the second column
 * lists the entries belonging to the first column's choice (a province's cities). Confirm hands
 * both positions to the listener set by setOnReturnWheelSelectPosition.
 */
package com.jallabex.lib_base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.jallabex.lib_base.model.CityJsonBean

/**
 * The first list may hold CityJsonBean entries, shown by their pickerViewText, or any other
 * values, shown by toString; second, when not null, holds one list of labels per first-column
 * position, and null gives a one-column dialog.
 */
class SelectPickerDialog(context: Context, first: List<*>, private val second: List<List<String>>?, title: String) :
    Dialog(context) {
    /**
     * Both wheels are always created, but the second one is added to the layout only when second
     * is not null.
     */
    private val firstWheel = NumberPicker(context)
    private val secondWheel = NumberPicker(context)
    /**
     * Stays null until setOnReturnWheelSelectPosition is called; until then confirm does nothing.
     */
    private var listener: ((Int, Int) -> Unit)? = null

    /**
     * One-column form: the second list is null, so only the first wheel is shown.
     */
    constructor(context: Context, items: List<String>, title: String) : this(context, items, null, title)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val bar = LinearLayout(context)
        val titleView = TextView(context)
        titleView.text = title
        titleView.gravity = Gravity.CENTER_VERTICAL
        // Sizes here are raw pixels, not dp: the bar is 120 px tall and the confirm button 200 px
        // wide.
        bar.addView(titleView, LinearLayout.LayoutParams(0, 120, 1f))
        val confirm = TextView(context)
        confirm.text = "确定"
        confirm.gravity = Gravity.CENTER
        confirm.setOnClickListener {
            // With no second column the second position is reported as 0; the dialog is not
            // dismissed here.
            listener?.invoke(firstWheel.value, if (second == null) 0 else secondWheel.value)
        }
        bar.addView(confirm, LinearLayout.LayoutParams(200, 120))
        root.addView(bar)
        val wheels = LinearLayout(context)
        wheels.addView(firstWheel, LinearLayout.LayoutParams(0, -2, 1f))
        show(firstWheel, first.map { if (it is CityJsonBean) it.pickerViewText else it.toString() })
        if (second != null) {
            wheels.addView(secondWheel, LinearLayout.LayoutParams(0, -2, 1f))
            show(secondWheel, second.getOrNull(0) ?: listOf())
            // Turning the first wheel refills the second from the list at the new index and resets
            // it to 0, e.g. first at 2 shows second[2]; an index past the end of second gives an
            // empty wheel.
            firstWheel.setOnValueChangedListener { _, _, i -> show(secondWheel, second.getOrNull(i) ?: listOf()) }
        }
        root.addView(wheels)
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun show(wheel: NumberPicker, items: List<String>) {
        // Labels are cleared before the range changes so the new range is never paired with the
        // previous list's labels.
        wheel.displayedValues = null
        wheel.minValue = 0
        // An empty list still leaves the single position 0, shown as a plain number because no
        // labels are set.
        wheel.maxValue = maxOf(0, items.size - 1)
        wheel.value = 0
        if (items.isNotEmpty()) wheel.displayedValues = items.toTypedArray()
    }

    fun setOnReturnWheelSelectPosition(listener: (Int, Int) -> Unit) {
        this.listener = listener
    }
}
