// Stand-in for Flyco TabLayout CommonTabLayout: one equal-width TextView per tab entity; a click selects it and calls the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) { this(context, null); }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setText(mTabEntitys.get(i).getTabTitle());
            final int position = i;
            tv.setOnClickListener(v -> {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabEntitys.size()) mCurrentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) { mListener = listener; }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() { return mCurrentTab; }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity e = mTabEntitys.get(i);
            int icon = selected ? e.getTabSelectedIcon() : e.getTabUnselectedIcon();
            tv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            // The colours and bold face are fixed here. The real CommonTabLayout takes them from
            // its tl_ XML attributes, which this stub never reads, and it also draws an indicator.
            tv.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tv.setSelected(selected);
        }
    }
}
