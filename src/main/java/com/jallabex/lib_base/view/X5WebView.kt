/*
 * The web view that the app's web pages are shown in.
 */
package com.jallabex.lib_base.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
