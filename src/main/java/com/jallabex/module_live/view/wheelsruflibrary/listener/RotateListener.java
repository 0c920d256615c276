/*
 * What a wheel reports: a tap on its start button (rotateBefore), each animation frame and the
 * sector it stopped on.
 */
package com.jallabex.module_live.view.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void rotateEnd(int position, String des);

    void rotating(ValueAnimator valueAnimator);

    default void rotateBefore(ImageView goImg) {}
}
