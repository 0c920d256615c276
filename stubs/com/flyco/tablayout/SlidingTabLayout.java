// Stand-in for Flyco TabLayout SlidingTabLayout: a scrollable row of tabs titled from a ViewPager's adapter that follows and drives the pager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private int mCurrentTab;
    private boolean mSnapOnTabClick;

    public SlidingTabLayout(Context context) { this(context, null); }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        mViewPager = vp;
        vp.addOnPageChangeListener(this);
        mCurrentTab = vp.getCurrentItem();
        PagerAdapter adapter = vp.getAdapter();
        mTabsContainer.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setPadding(pad, 0, pad, 0);
            CharSequence title = adapter.getPageTitle(i);
            tv.setText(title == null ? "" : title);
            final int position = i;
            // Unlike the real SlidingTabLayout, clicking the tab that is already current does
            // nothing here, and this stub has no select or reselect listener at all.
            tv.setOnClickListener(v -> {
                if (mViewPager.getCurrentItem() != position) {
                    if (mSnapOnTabClick) mViewPager.setCurrentItem(position, false); else mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) { mSnapOnTabClick = snapOnTabClick; }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) mViewPager.setCurrentItem(currentTab, !mSnapOnTabClick);
        updateTabs();
    }

    public int getCurrentTab() { return mCurrentTab; }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tv = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tv.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tv.setSelected(selected);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
