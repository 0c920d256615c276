/*
 * Opens a URL in an X5WebView inflated from activity_x5webview2, titled from the "title" extra or
 * the loaded page. forward writes the "URL" and "title" extras that onCreate reads, so those keys
 * must stay in step. Every in-page link loads in the same view. Back, from the arrow or the system
 * key, walks the page history and finishes the activity once the history is empty.
 */
package com.jallabex.lib_base.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jallabex.lib_base.R
import com.jallabex.lib_base.view.X5WebView
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class X5WebViewActivity2 : AppCompatActivity(){

    companion object{
        /**
         * Starts X5WebViewActivity2 with the given url and title stored as intent extras.
         */
        fun forward(context: Context, url:String,title:String){
            val intent = Intent(context,X5WebViewActivity2::class.java)
            intent.putExtra("URL",url)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x5webview2)
        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("title")
        findViewById<X5WebView>(R.id.x5wv_view).run {
            webViewClient=object : WebViewClient(){
                // Returning true after loading into the same view means links never leave this
                // screen.
                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    this@X5WebViewActivity2.findViewById<X5WebView>(R.id.x5wv_view)!!.loadUrl(url)
                    return true
                }

                override fun onPageFinished(webView: WebView, s: String) {
                    // The delay of 100 ms runs after every finished page. An empty or missing
                    // title extra falls back to webView.title; a non-empty one replaces the page
                    // title each time.
                    Handler().postDelayed({
                        if (title.isNullOrEmpty()){
                            this@X5WebViewActivity2.findViewById<TextView>(R.id.tv_main_title).text = webView.title
                        }else{
                            this@X5WebViewActivity2.findViewById<TextView>(R.id.tv_main_title).text= title
                        }
                    }, 100)
                }


            }
        }
        findViewById<X5WebView>(R.id.x5wv_view).loadUrl(url)
        findViewById<ImageView>(R.id.iv_base_back).setOnClickListener {
            onBackPressed()
        }

    }
    /**
     * True only when the view exists and has a previous page to return to.
     */
    private fun canGoBack(): Boolean {
        return findViewById<X5WebView>(R.id.x5wv_view) != null && findViewById<X5WebView>(R.id.x5wv_view)!!.canGoBack()
    }

    /**
     * Pops one history entry per press; the activity closes only when nothing is left to go back
     * to.
     */
    override fun onBackPressed() {
        if (canGoBack()) {
            findViewById<X5WebView>(R.id.x5wv_view)!!.goBack()
        } else {
            finish()
        }
    }
}
