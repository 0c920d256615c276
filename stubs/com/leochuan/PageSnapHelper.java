// Stand-in for leochuan PageSnapHelper: snapping has no effect in the stand-in RecyclerView (it does not fling).
package com.leochuan;

import androidx.recyclerview.widget.RecyclerView;

public class PageSnapHelper {
    public void attachToRecyclerView(RecyclerView recyclerView) { }
}
