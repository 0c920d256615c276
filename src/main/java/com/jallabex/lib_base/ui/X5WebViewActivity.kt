/*
 * Shows a web page in an X5WebView with a header and back arrow. forward passes the URL and title
 * as extras, and onCreate reads them under the same "URL" and "title" keys. onCreate also installs
 * a client that keeps link clicks in this view and updates the header when each page finishes.
 * Back presses step through the view's history before closing the activity.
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

class X5WebViewActivity : AppCompatActivity(){

    companion object{
        /**
         * Any Context can launch this. The url and title strings become the extras read back in
         * onCreate.
         */
        fun forward(context: Context, url:String,title:String){
            val intent = Intent(context,X5WebViewActivity::class.java)
            intent.putExtra("URL",url)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x5webview)
        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("title")
        findViewById<X5WebView>(R.id.x5wv_view).run {
            webViewClient=object : WebViewClient(){
                // Loading the clicked URL into the same view and returning true keeps navigation
                // inside this activity.
                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    this@X5WebViewActivity.findViewById<X5WebView>(R.id.x5wv_view)!!.loadUrl(url)
                    return true
                }

                override fun onPageFinished(webView: WebView, s: String) {
                    // Runs 100 ms after each page finishes, including pages reached by links. A
                    // null or empty title extra shows the page's own title; otherwise the caller's
                    // title is kept on every page.
                    Handler().postDelayed({
                        if (title.isNullOrEmpty()){
                            this@X5WebViewActivity.findViewById<TextView>(R.id.tv_main_title).text = webView.title
                        }else{
                            this@X5WebViewActivity.findViewById<TextView>(R.id.tv_main_title).text= title
                        }
                    }, 100)
                }


            }
        }
        findViewById<X5WebView>(R.id.x5wv_view).loadUrl(url)
        // The header arrow goes through onBackPressed, so it behaves exactly like the system back
        // key.
        findViewById<ImageView>(R.id.iv_base_back).setOnClickListener {
            onBackPressed()
        }

    }
    /**
     * Returns false when the view is absent or has no history, which makes onBackPressed finish
     * the activity.
     */
    private fun canGoBack(): Boolean {
        return findViewById<X5WebView>(R.id.x5wv_view) != null && findViewById<X5WebView>(R.id.x5wv_view)!!.canGoBack()
    }

    override fun onBackPressed() {
        if (canGoBack()) {
            findViewById<X5WebView>(R.id.x5wv_view)!!.goBack()
        } else {
            finish()
        }
    }
}
