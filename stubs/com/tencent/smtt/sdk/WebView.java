// Stand-in for Tencent X5's WebView (com.tencent.smtt.sdk): an android.webkit.WebView that reports each page load as finished.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) { super(context); }

    public WebView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** javascript: URLs run in the current page; other URLs load a page and call onPageFinished after it. */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (url != null && !url.startsWith("javascript:")) finished(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        finished("about:blank");
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        finished(baseUrl == null ? "about:blank" : baseUrl);
    }

    private void finished(String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            android.webkit.WebViewClient client = getWebViewClient();
            if (client != null) client.onPageFinished(this, url);
        });
    }
}
