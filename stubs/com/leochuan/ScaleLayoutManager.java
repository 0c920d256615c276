// Stand-in for leochuan ScaleLayoutManager: a horizontal ViewPagerLayoutManager (item spacing and scaling are not drawn).
package com.leochuan;

import android.content.Context;

public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private float mMinScale = 0.8f;

    public ScaleLayoutManager(Context context, int itemSpace) { super(context, HORIZONTAL); }

    public void setMinScale(float minScale) { mMinScale = minScale; }
}
