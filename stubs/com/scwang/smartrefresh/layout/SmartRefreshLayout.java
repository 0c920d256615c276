// Stand-in for SmartRefreshLayout 1.x: wraps one content view; autoRefresh()/autoLoadMore() show the header/footer and call the listeners, finish* hides them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike SmartRefreshLayout, nothing is dragged or animated here: autoRefresh and autoLoadMore
 * call their listener at once, and finishRefresh and finishLoadMore hide the header or footer at
 * once, with no delay.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator = (context, layout) -> new ClassicsHeader(context);
    private static DefaultRefreshFooterCreator sFooterCreator = (context, layout) -> new ClassicsFooter(context);

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore;
    private View mHeader, mFooter;

    public SmartRefreshLayout(Context context) { super(context); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) { sHeaderCreator = creator; }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) { sFooterCreator = creator; }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c instanceof RefreshHeader) { mHeader = c; c.setVisibility(GONE); }
            if (c instanceof RefreshFooter) { mFooter = c; c.setVisibility(GONE); }
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** Shows the header and calls the refresh listener, as a pull-down would. */
    public boolean autoRefresh() {
        // No refreshing state is kept, so a second autoRefresh before finishRefresh calls the
        // listener again, where SmartRefreshLayout returns false.
        if (!mEnableRefresh || mRefreshListener == null) return false;
        if (mHeader == null) mHeader = attach(sHeaderCreator.createRefreshHeader(getContext(), this).getView(), Gravity.TOP);
        mHeader.setVisibility(VISIBLE);
        mRefreshListener.onRefresh(this);
        return true;
    }

    /** Shows the footer and calls the load-more listener, as reaching the end of the content would. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null) return false;
        if (mFooter == null) mFooter = attach(sFooterCreator.createRefreshFooter(getContext(), this).getView(), Gravity.BOTTOM);
        mFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    private View attach(View v, int gravity) {
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mHeader != null) mHeader.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mFooter != null) mFooter.setVisibility(GONE);
        return this;
    }
}
