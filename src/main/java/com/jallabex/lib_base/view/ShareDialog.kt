/*
 * A dialog anchored to the bottom of the screen with three actions. One copies a download link to
 * the clipboard; the other two share a fixed title, description, icon and link through
 * SharePlatform under two platform keys. The layout and window attributes are set once from init,
 * so an instance is ready to show right after construction.
 */
package com.jallabex.lib_base.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.jallabex.lib_base.R
import com.jallabex.lib_base.databinding.DialogShareBinding
import com.jallabex.lib_base.share.SharePlatform
import com.jallabex.lib_base.util.showToast

class ShareDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogShareBinding
    init {
        initDialog(context)
    }

    private fun initDialog(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share, null, false)
        setContentView(binding.root)
        val window = window!!
        // Full width, content height and bottom gravity pin the dialog along the screen's bottom
        // edge. The R.color.translant drawable then replaces the default window background.
        val layoutParams = window.getAttributes()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        window.setBackgroundDrawable(context.resources.getDrawable(R.color.translant))

        // The toast is shown before the copy, and the dialog closes only after the link is on the
        // clipboard.
        binding.llShareLink.setOnClickListener {
            "复制成功".showToast()
            val uri = "https://app.example/download/"
            ClipboardUtils.copyText(uri)
            dismiss()
        }
        // The two share buttons differ only in their platform key, and unlike the link button they
        // leave the dialog open.
        binding.llShareFavorite.setOnClickListener {
            val weChatMoments = SharePlatform()
            weChatMoments.share("WeChatMomentsShare","夜伴派对","懂你的社交平台","https://cdn.example/ic_launcher_app.png","https://app.example/download/")
        }
        binding.llShareWechat.setOnClickListener {
            val weChat = SharePlatform()
            weChat.share("WeChatShare","夜伴派对","懂你的社交平台","https://cdn.example/ic_launcher_app.png","https://app.example/download/")
        }
    }



}
