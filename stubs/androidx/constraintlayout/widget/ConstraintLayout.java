// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (constraintlayout): no constraint solver; children
// are laid out as in a FrameLayout (by size, margins and layout_gravity), which the app's processed layouts rely on.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
