/*
 * The gift grid's check mark: a RadioButton whose checked state the adapter sets from its bean.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

class MyRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioButton(context, attrs) {
    fun doChecked(checked: Boolean) {
        isChecked = checked
    }
}
