/*
 * A 4-digit code field: when the fourth digit is typed the finish listener gets the code;
 * content is the code typed so far, clear() empties it.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

class CodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {
    private var listener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(4))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 4) listener?.invoke(s.toString())
            }
        })
    }

    val content: String get() = text.toString()

    fun setOnInputFinishListener(l: (String) -> Unit) {
        listener = l
    }

    fun clear() {
        setText("")
    }
}
