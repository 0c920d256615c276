/*
 * Builds a dialog anchored to the bottom of the screen from the data-bound dialog_adolescent_model
 * layout. binding is set during construction, so callers can reach the views as soon as the dialog
 * exists.
 */
package com.jallabex.guaimeng.module_home.teen

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.DialogAdolescentModelBinding

/**
 * 初始化dialog
 */
class AdolescentModelDialog(context: Context) : Dialog(context) {
    lateinit var binding: DialogAdolescentModelBinding
        private set

    init {
        initDialog()
    }

    private fun initDialog() {
        val mInflater = LayoutInflater.from(context)
        // Inflated with no parent, so setContentView below is the only thing that attaches the
        // root.
        binding = DataBindingUtil.inflate(mInflater, R.layout.dialog_adolescent_model, null, false)
        setContentView(binding!!.root)

        val dialogWindow: Window? = window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes//获取window的属性
        dialogWindow?.let {
            lp?.gravity = Gravity.BOTTOM//设置对话框位置为屏幕底部
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp//设置对话框大小
            // A transparent window background lets the layout's own shapes show in place of the
            // default dialog frame.
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        initView()
    }

    private fun initView() {

    }
}
