/*
 * One of the box-6 popup's two wheels (the first): the same wheel as WheelSurfView.
 */
package com.jallabex.module_live.view.wheelsruflibrary.view;

import android.content.Context;
import android.util.AttributeSet;

public class WheelSurfView3 extends WheelSurfView {
    public WheelSurfView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
