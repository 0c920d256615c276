// Stand-in for QMUI widget.roundwidget.QMUIRoundFrameLayout: a FrameLayout (round background not drawn).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUIRoundFrameLayout extends FrameLayout {
    public QMUIRoundFrameLayout(Context context) { super(context); }

    public QMUIRoundFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
