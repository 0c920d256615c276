// Stand-in for QMUI widget.roundwidget.QMUIRoundLinearLayout: a LinearLayout (round background not drawn).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUIRoundLinearLayout extends LinearLayout {
    public QMUIRoundLinearLayout(Context context) { super(context); }

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
