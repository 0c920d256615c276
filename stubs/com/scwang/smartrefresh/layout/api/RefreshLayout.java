// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: what listeners get back to end a refresh or load.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
