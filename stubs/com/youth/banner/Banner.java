// Stand-in for youth Banner 1.4: one ImageView per image filled by the ImageLoader, the current one shown, optional auto-play and circle indicator.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int DELAY = 2000;
    private final List<Object> mImages = new ArrayList<>();
    private final List<ImageView> mViews = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mStyle = 1, mIndicatorGravity = Gravity.CENTER;
    private boolean mAutoPlay = true;
    private int mCurrent;
    private LinearLayout mIndicator;
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                show((mCurrent + 1) % mViews.size());
                // Touching the banner does not pause this loop, unlike Banner, which stops
                // auto-play while a finger is down.
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) { super(context); }

    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) { mImageLoader = imageLoader; return this; }

    /** 1 = circle indicator, 0 = none. */
    public Banner setBannerStyle(int bannerStyle) { mStyle = bannerStyle; return this; }

    /** 5 = left, 6 = centre, 7 = right. */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) { mAutoPlay = isAutoPlay; return this; }

    public Banner setOnBannerListener(OnBannerListener listener) { mListener = listener; return this; }

    public Banner start() {
        removeCallbacks(mTask);
        removeAllViews();
        mViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView iv = mImageLoader == null ? new ImageView(getContext()) : mImageLoader.createImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) mImageLoader.displayImage(getContext(), mImages.get(i), iv);
            final int position = i;
            iv.setOnClickListener(v -> {
                if (mListener != null) mListener.OnBannerClick(position);
                else performClick();
            });
            mViews.add(iv);
        }
        mIndicator = null;
        // Only style 1 draws dots; Banner's number and title styles get no indicator at all here.
        if (mStyle == 1 && mViews.size() > 1) {
            mIndicator = new LinearLayout(getContext());
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < mViews.size(); i++) {
                View dot = new View(getContext());
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.OVAL);
                d.setColor(Color.WHITE);
                dot.setBackground(d);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(size / 2, size, size / 2, size);
                mIndicator.addView(dot, lp);
            }
            addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | mIndicatorGravity));
        }
        show(0);
        if (mAutoPlay && isAttachedToWindow()) postDelayed(mTask, DELAY);
        return this;
    }

    private void show(int position) {
        mCurrent = position;
        // Pages change only by visibility, with no slide animation and no swiping, unlike Banner,
        // which pages through a ViewPager.
        for (int i = 0; i < mViews.size(); i++) mViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        if (mIndicator != null) {
            for (int i = 0; i < mIndicator.getChildCount(); i++) mIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTask);
        if (mAutoPlay && !mViews.isEmpty()) postDelayed(mTask, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }
}
