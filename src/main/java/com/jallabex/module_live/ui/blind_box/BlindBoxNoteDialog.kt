/*
 * A centred dialog that renders a blind-box note, given as an HTML string, in a Tencent X5 WebView
 * over one of two themed backgrounds chosen by type. Building the dialog inflates the layout and
 * sizes the window. initView then picks the images and loads the HTML. It also installs a client
 * that restyles the page once it has loaded and blocks all navigation.
 */
package com.jallabex.module_live.ui.blind_box

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogBlindBoxNoteBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class BlindBoxNoteDialog(context: Context,type:Int,val note:String): Dialog(context) {
    lateinit var binding: DialogBlindBoxNoteBinding
    /**
     * Defaults to 1 but is overwritten in init from the constructor argument before initView reads
     * it. Any value other than 1 selects the second theme.
     */
    var type = 1

    init {
        this.type = type
        initDialog()
    }

    private fun initDialog() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_blind_box_note,
            null,
            false
        )
        setContentView(binding.root)
        // Each attribute change is guarded because window may be null. When it is null, nothing is
        // applied and the dialog keeps its default layout.
        val window = window;
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER
        }
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.setAttributes(layoutParams)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
    }

    private fun initView() {
        if (type == 1) {
            binding.ivClose.setImageResource(R.mipmap.blind_box_note_close1)
            binding.llContent.background = context.resources.getDrawable(R.mipmap.blind_box_note1)
        } else {
            binding.ivClose.setImageResource(R.mipmap.blind_box_note_close2)
            binding.llContent.background = context.resources.getDrawable(R.mipmap.blind_box_note2)
        }
        // loadDataWithBaseURL treats the note as page content, not as a URL. setBackgroundColor(0) makes the
        // view itself transparent so the themed background behind it shows through.
        binding.webView.loadDataWithBaseURL(null, note, "text/html", "UTF-8", null)
        binding.webView.setBackgroundColor(0)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After every page finish, an injected script clears the body background and turns
                // the text of every p element white, so the note reads over the themed image.
                binding.webView.loadUrl("javascript:function setBg(){\n" +
                        " document.getElementsByTagName('body')[0].style.background='transparent';\n" +
                        "var spans = document.getElementsByTagName('p');for(var i = 0;i<spans.length; i++ ) {spans[i].style.color = '#FFFFFF';};};setBg();")
            }
            // Returning true stops the WebView from following any link inside the note, so the
            // dialog always stays on the note content.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }


}
