/*
 * Renders HTML in a WebView and tells a listener whether the page is taller than the view and
 * whether the user has scrolled to its bottom. Calling the public addWebHeightSupport enables
 * JavaScript, exposes this view to page scripts as "app" and installs a progress hook. When
 * loading reaches 100, a short timer runs a script that reports the body height back through
 * contentHeight. That height is compared with viewHeight, which onMeasure keeps up to date.
 * onScrollChanged then reuses both values for the bottom check.
 */
package com.jallabex.guaimeng.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class McWebViewScroll extends WebView {

    public McWebViewScroll(Context context) {
        super(getFixedContext(context));
    }

    public McWebViewScroll(Context context, AttributeSet attr) {
        super(getFixedContext(context), attr);
    }

    public McWebViewScroll(Context context, AttributeSet attr, int defStyleAttr) {
        super(getFixedContext(context), attr, defStyleAttr);
    }

    public McWebViewScroll(Context context, AttributeSet attr, int defStyleAttr, int
            defStyleRes) {
        super(getFixedContext(context), attr, defStyleAttr, defStyleRes);
    }

    /**
     * Only on API 21 and 22 is the WebView given a context built from an empty Configuration;
     * every other level uses the caller's context unchanged.
     */
    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) { // android 5.x
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    /**
     * Both heights are in density-independent units, so they can be compared directly: viewHeight
     * is converted from pixels, and contentHeight is the page's own CSS height.
     */
    public int viewHeight = 0;
    public int contentHeight = 0;

    private ScrollWebListener mListener;

    /**
     * Call this before loading a page, because addJavascriptInterface only takes effect for pages
     * loaded after it; the listener is stored first so the height callback can reach it.
     */
    public void addWebHeightSupport(Activity activity, ScrollWebListener listener) {
        this.mListener = listener;
        addWebHeightSupport(activity, this, "app");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure pass, so a later layout change updates the value that
        // contentHeight and onScrollChanged compare against.
        viewHeight = px2dip(getContext(), getMeasuredHeight());
        Log.e("onMeasure", "   viewHeight= " + viewHeight);
    }

    /**
     * Page script calls this as window.app.contentHeight, and WebView runs such calls on a
     * background thread, so the listener methods below are not on the main thread. A height of
     * zero or less is stored but triggers no callback.
     */
    @JavascriptInterface
    public void contentHeight(int height) {
        contentHeight = height;
        if (mListener != null && contentHeight > 0) {
            Log.e("", "contentHeight=" + contentHeight);
            // A page exactly as tall as the view counts as needing scroll, since only a strictly
            // smaller height reports noScroll.
            if (contentHeight < viewHeight) {
                mListener.noScroll();
            } else {
                mListener.needScroll();
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        // Adds the scroll offset, converted to dip, to the visible height. Example: viewHeight
        // 600, scrollY 1800 px at density 3 gives 600 + 600 = 1200. With contentHeight 1215 the
        // threshold is 1195, so 1200 reports bottom; the 20-unit slack lets a near-bottom position
        // count.
        int webViewContent = (int) (viewHeight + px2dip(getContext(), getScrollY()));
        if ((webViewContent) >= (contentHeight - 20)) {
            mListener.scrollBottom(true);
        } else {
            mListener.scrollBottom(false);
        }
    }

    /**
     * The name passed here must match the window.app reference in the injected script.
     */
    private void addWebHeightSupport(Activity activity, final Object javascriptObject, final String name) {
        this.getSettings().setJavaScriptEnabled(true);
        this.addJavascriptInterface(javascriptObject, name);
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                addWebHeightSupport(newProgress);
            }
        });
    }

    /**
     * Progress can reach 100 more than once, and each time schedules another measurement; the 200
     * ms delay gives layout time to settle first.
     */
    private void addWebHeightSupport(int newProgress) {
        if (newProgress == 100) {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            // loadUrl must run on the main thread, which is why observeOn switches
                            // there before this call.
                            McWebViewScroll.this.loadUrl("javascript:(function(){var result = document.body.offsetHeight; window.app.contentHeight(result);})()");
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Wraps a fragment in the fixed prefix and suffix; the prefix opens a div that the suffix
     * closes. A null base URL is used, and content is inserted without escaping.
     */
    public void loadHtmlPart(String content) {
        loadDataWithBaseURL(null, getHtmlPrefixStr() + content + getHtmlSuffixStr(), "text/html",
                "utf-8", null);
    }

    /**
     * Rounds to nearest: 301 px at density 2.0 gives 150.5 + 0.5 = 151.
     */
    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public interface ScrollWebListener {
        void noScroll();

        void needScroll();

        void scrollBottom(boolean isBottom);
    }

    public String getHtmlSuffixStr() {
        return "</div></body></html>";
    }

    public String getHtmlPrefixStr() {
        return "<!DOCTYPE html><html><head><meta name='viewport' " +
                "content='width=device-width,initial-scale=1, " +
                "minimum-scale=1, maximum-scale=1, user-scalable=no'><style>*{margin:0 !important;}img{width:100% " +
                "!important;" +
                " height:auto !important; margin-top:10px !important;margin-bottom:10px !important; border-radius:4px;}div{font-size:14px !important; color: #3A3D4B !important;" +
                " font-family: PingFangSC;}body{padding: 20px 16px 20px 20px;}</style></head><body><div>";
    }
}
