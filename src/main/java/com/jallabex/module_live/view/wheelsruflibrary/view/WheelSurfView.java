/*
 * A prize wheel: a disc of sectors (colours, texts and pictures from a Builder) under a start
 * button. A tap on the button asks the listener (rotateBefore); startRotate(n) spins the disc so
 * that sector n (1-based) ends under the pointer, then reports rotateEnd(n, its text).
 */
package com.jallabex.module_live.view.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jallabex.module_live.view.wheelsruflibrary.listener.RotateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks two images in a frame: the disc fills the view, and the start image sits centred on top
 * of it. setConfig stores the Builder and sets both images. startRotate later reads the sector
 * count and texts from that stored Builder, so setConfig must come first. Without it, the default
 * Builder counts one sector and reports an empty text. The listener hears taps on the start image,
 * every animation frame and the end of each spin.
 */
public class WheelSurfView extends FrameLayout {

    private final ImageView disc;
    private final ImageView go;
    private Builder config = new Builder();
    private RotateListener rotateListener;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disc = new ImageView(context);
        go = new ImageView(context);
        addView(disc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(go, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        go.setOnClickListener(v -> {
            if (rotateListener != null) {
                rotateListener.rotateBefore(go);
            }
        });
    }

    public void setConfig(Builder builder) {
        config = builder;
        if (builder.mHuanImgRes != 0) {
            disc.setImageResource(builder.mHuanImgRes);
        }
        // If no go image is set, the main image is used for the start button; if both are 0, the
        // button keeps whatever image it had.
        int goRes = builder.mGoImgRes != 0 ? builder.mGoImgRes : builder.mMainImgRes;
        if (goRes != 0) {
            go.setImageResource(goRes);
        }
    }

    public void setRotateListener(RotateListener listener) {
        rotateListener = listener;
    }

    /** Spins at least three turns and stops with sector position (1-based) at the top. */
    public void startRotate(int position) {
        // A count of 0 is raised to 1, so the sector angle never divides by zero.
        int count = Math.max(config.mTypeNum, 1);
        float sector = 360f / count;
        // Starting from the angle modulo 360 keeps a second spin from unwinding. A disc left at
        // 1350 restarts from 270, which looks the same.
        float from = disc.getRotation() % 360;
        // The end angle is three full turns plus the part-turn that brings the chosen sector to
        // the top. With 8 sectors of 45 and position 3, to = 1080 + 360 - 90 = 1350, which is 270
        // modulo 360. Position 1 ends at 1440, a whole number of turns.
        float to = 3 * 360 + (360 - (position - 1) * sector);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        // Every spin lasts 3000 ms whatever its length, so a longer distance simply turns faster.
        animator.setDuration(3000);
        animator.addUpdateListener(a -> {
            disc.setRotation((float) a.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.rotating(a);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotateListener != null) {
                    String[] deses = config.mDeses;
                    // Position is 1-based and the array is 0-based. A missing array, or a position
                    // outside 1..length, gives an empty text instead of an exception.
                    String des = deses != null && position >= 1 && position <= deses.length ? deses[position - 1] : "";
                    rotateListener.rotateEnd(position, des);
                }
            }
        });
        animator.start();
    }

    /** Turns each sector's picture to the angle of its sector (picture i by i * 360 / count). */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> bitmaps) {
        List<Bitmap> rotated = new ArrayList<>();
        int count = bitmaps.size();
        for (int i = 0; i < count; i++) {
            Bitmap b = bitmaps.get(i);
            Matrix matrix = new Matrix();
            // Picture i is turned by its sector's share of the circle; with 4 pictures the angles
            // are 0, 90, 180 and 270. An empty list gives an empty list.
            matrix.postRotate(360f * i / count);
            rotated.add(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true));
        }
        return rotated;
    }

    /** The wheel's look: sectors (colours, texts, pictures, count), text style and images. */
    public static class Builder {
        Integer[] mColors;
        String[] mDeses;
        List<Bitmap> mIcons;
        /**
         * Unset ints stay 0. setConfig treats a 0 image resource as unset, and startRotate treats
         * a 0 count as one sector.
         */
        int mType, mTypeNum, mMainImgRes, mHuanImgRes, mGoImgRes, mTextColor, mTextSize;

        public Builder setmColors(Integer[] colors) { mColors = colors; return this; }

        public Builder setmDeses(String[] deses) { mDeses = deses; return this; }

        public Builder setmIcons(List<Bitmap> icons) { mIcons = icons; return this; }

        public Builder setmType(int type) { mType = type; return this; }

        public Builder setmTypeNum(int typeNum) { mTypeNum = typeNum; return this; }

        public Builder setmMainImgRes(int res) { mMainImgRes = res; return this; }

        public Builder setmHuanImgRes(int res) { mHuanImgRes = res; return this; }

        public Builder setmGoImgRes(int res) { mGoImgRes = res; return this; }

        public Builder setmTextColor(int color) { mTextColor = color; return this; }

        public Builder setmTextSize(int size) { mTextSize = size; return this; }

        /**
         * Returns the same instance. setConfig keeps that reference, so later setter calls still
         * change the count and texts that later spins read.
         */
        public Builder build() { return this; }
    }
}
