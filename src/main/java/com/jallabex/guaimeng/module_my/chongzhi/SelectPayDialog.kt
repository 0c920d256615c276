/*
 * Shows the dialog_select_pay layout as a bottom sheet dialog. The layout is inflated through data
 * binding, and callers reach its views via binding. Setup runs from init, so binding is assigned
 * before the constructor returns.
 */
package com.jallabex.guaimeng.module_my.chongzhi

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.DialogSelectPayBinding

class SelectPayDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    lateinit var binding: DialogSelectPayBinding


    init {
        initDialog()
    }

    private fun initDialog() {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; setContentView below attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_pay, null, false)
        this.setCanceledOnTouchOutside(true)
        this.setContentView(binding.root)


        // The window attributes are set after the content view. They pin the dialog to the bottom,
        // span the full width, fit the height to the content and make the background transparent.
        val window = this.window
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)


    }
}
