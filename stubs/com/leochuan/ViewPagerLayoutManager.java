// Stand-in for leochuan ViewPagerLayoutManager: items in one horizontal row; scrolling to a position reports it as the selected page.
package com.leochuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private OnPageChangeListener mListener;
    private boolean mInfinite;

    public ViewPagerLayoutManager(Context context, int orientation) { super(context, orientation, false); }

    public void setInfinite(boolean enable) { mInfinite = enable; }

    public void setOnPageChangeListener(OnPageChangeListener listener) { mListener = listener; }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        if (mListener != null) mListener.onPageSelected(position);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
