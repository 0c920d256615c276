// Stand-in for SmartRefreshLayout 1.x api.RefreshHeader: a header view shown while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
