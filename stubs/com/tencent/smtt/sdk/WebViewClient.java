// Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk): the X5-typed callbacks over android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

/**
 * Unlike in X5, this client extends android.webkit.WebViewClient.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }

    public void onPageFinished(WebView view, String url) {}

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading((WebView) view, url);
    }

    @Override
    public final void onPageFinished(android.webkit.WebView view, String url) { onPageFinished((WebView) view, url); }
}
