/*
 * Builds a centred nickname dialog during construction from a data-binding layout and exposes that
 * binding so callers can read and wire its views. The window is widened to full width and its
 * background is made transparent, so only the layout's own drawing shows.
 */
package com.jallabex.guaimeng.module_my.edituser

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.DialogChangeNicknameBinding

class ChangeNickNameDialog(context: Context) : Dialog(context) {

    init {
        initDialog()
    }


    /**
     * Assigned in the init block, so it is ready once the constructor returns; only this class can
     * reassign it.
     */
    lateinit var  binding: DialogChangeNicknameBinding
        private set

    private fun initDialog() {
        // 初始化视图，加载contentview
        val layoutInflater = LayoutInflater.from(context)
        val view =
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.dialog_change_nickname, null, false)
        // The cast holds because this layout generates DialogChangeNicknameBinding; a different
        // layout would throw here.
        binding = view as DialogChangeNicknameBinding
        setContentView(binding.root)
        // 设置window属性
        val window = window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER // 居中
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window?.attributes = layoutParams
        // 去背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        initView();
    }

    private fun initView() {

    }
}
